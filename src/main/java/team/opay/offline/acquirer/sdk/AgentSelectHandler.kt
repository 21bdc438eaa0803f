package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment

class AgentSelectHandler(private val fragment: AgentListFragment, private val popup: AgentFilterPopup):(AgentFilterDto)-> Unit{
    /**
     * The filter is stored before reload, so the reload uses the new selection.
     */
    override fun invoke(it: AgentFilterDto) {
        fragment.binding.agentLevelButton.text = it.name
        fragment.filterCondition.agentLevel = it
        fragment.checkLocationPermission()
        popup.dismiss()
    }
}
