package team.opay.offline.acquirer.sdk

class SelectCallbackInvoker(
    owner: CashierPaymentModeAdapter,
    item: CashierMethod
) : () -> Unit {

    val owner = owner
    val item = item

    override fun invoke() {
        // A null onItemClick makes the call do nothing.
        owner.onItemClick?.invoke(item);
    }
}
