/*
 * Passes the agent's mobile, which may be null, to the adapter's onPhoneClick, if one is set.
 */
package team.opay.offline.acquirer.sdk

class AgentPhoneAction(private val owner: AgentAddressAdapter, private val agent: AgentAddress) : () -> Unit{
    override fun invoke() {
        owner.onPhoneClick?.invoke(agent.mobile)
    }
}
