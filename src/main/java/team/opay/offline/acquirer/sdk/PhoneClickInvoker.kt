/*
 * Passes the item's mobile number to the adapter's onPhoneClick, if one is set.
 */
package team.opay.offline.acquirer.sdk

class PhoneClickInvoker(
    private val adapter: DepositAgentAdapter,
    private val item: AgentAddress
) : () -> Unit {

    override fun invoke() {
        adapter.onPhoneClick?.invoke(item.mobile)
    }
}
