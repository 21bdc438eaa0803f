/*
 * Applies an agent-level choice from the popup: it shows the choice's name on the button and
 * stores it in the fragment's filter. It then runs checkLocationPermission again and closes the
 * popup.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment

class AgentLevelSelectAction(private val fragment: AgentListFragment, private val popup: AgentFilterPopup):(AgentFilterDto)-> Unit{
    override fun invoke(filter: AgentFilterDto) {
        fragment.binding.agentLevelButton.text = filter.name
        fragment.filterCondition.agentLevel = filter
        fragment.checkLocationPermission()
        popup.dismiss()
    }
}
