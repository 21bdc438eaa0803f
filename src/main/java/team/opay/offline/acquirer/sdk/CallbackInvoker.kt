/*
 * Hands its fixed item to the popup's onSelect handler, if one is set.
 */
package team.opay.offline.acquirer.sdk

class CallbackInvoker(
    private val popup: AgentFilterPopup,
    private val item: AgentFilterDto
) : () -> Unit {

    override fun invoke() {
        popup.onSelect?.invoke(item)
    }
}
