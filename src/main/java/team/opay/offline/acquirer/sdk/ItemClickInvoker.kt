/*
 * Passes this item to the adapter's item click callback, if one is set.
 */
package team.opay.offline.acquirer.sdk

class ItemClickInvoker(
    private val owner: DepositAgentAdapter,
    private val item: AgentAddress
) : () -> Unit
{
    override fun invoke() {
        owner.onItemClick?.invoke(item)
    }
}
