package team.opay.offline.acquirer.sdk

/**
 * Calls the adapter's fee click callback with this item; does nothing when it is unset.
 */
class FeeClickInvoker(
    private val owner: DepositAgentAdapter,
    private val item: AgentAddress
) : () -> Unit
{
    // The item is fixed when the invoker is built, not at click time.
    override fun invoke() {
        owner.onFeeClick?.invoke(item)
    }
}
