package team.opay.offline.acquirer.sdk

/**
 * Calls the adapter's long-click callback with this item; does nothing when it is unset.
 */
class PrimaryCallbackInvoker(
    private val owner: DepositAgentAdapter,
    private val item: AgentAddress
) : () -> Unit
{
    override fun invoke() {
        owner.onItemLongClick?.invoke(item)
    }
}
