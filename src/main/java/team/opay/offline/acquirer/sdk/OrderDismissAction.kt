package team.opay.offline.acquirer.sdk

/**
 * Passes the whole agent to the adapter's detail callback; does nothing if that callback is null.
 */
class OrderDismissAction(private val owner: AgentAddressAdapter, private val order: AgentAddress) : () -> Unit{
    override fun invoke() {
        owner.onDetailClick?.invoke(order)
    }
}
