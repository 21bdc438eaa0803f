/*
 * Passes a row's agent to the adapter's onItemClick at tap time, and does nothing if it is unset.
 */
package team.opay.offline.acquirer.sdk

class AgentGoHereAction(private val adapter: AgentAddressAdapter, private val item: AgentAddress) :
    Function0<Unit> {

    override fun invoke() {
        adapter.onItemClick?.invoke(item)

    }

}
