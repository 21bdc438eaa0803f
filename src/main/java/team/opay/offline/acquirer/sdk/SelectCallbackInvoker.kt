/*
 * Wraps one CashierMethod as a function that hands it to the adapter's onItemClick.
 */
package team.opay.offline.acquirer.sdk

class SelectCallbackInvoker(
    val owner: CashierPaymentModeAdapter,
    val item: CashierMethod
) : () -> Unit {

    override fun invoke() {
        owner.onItemClick?.invoke(item);
    }
}
