package team.opay.offline.acquirer.sdk

class CheckoutCallbackInvoker(
    private val callback: DepositAgentAdapter,
    private val item: AgentAddress
) : () -> Unit {

    /**
     * Does nothing when the adapter has no phone click listener.
     */
    override fun invoke() {
        callback.onPhoneClick?.invoke(item.mobile)
    }
}
