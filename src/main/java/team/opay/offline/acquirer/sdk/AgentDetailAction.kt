/*
 * Forwards a detail click on an agent to the adapter's onDetailClick, if one is set.
 */
package team.opay.offline.acquirer.sdk

class AgentDetailAction(private val owner: AgentAddressAdapter, private val agent: AgentAddress) : () -> Unit{
    override fun invoke() {
        owner.onDetailClick?.invoke(agent)
    }
}
