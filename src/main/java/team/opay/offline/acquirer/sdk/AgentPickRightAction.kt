package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment

/**
 * Applies the chosen right filter, reruns the search with it, then closes the popup.
 */
class AgentPickRightAction(private val fragment: AgentListFragment, private val popup: AgentFilterPopup) :
    Function1<AgentFilterDto, Unit> {
    override fun invoke(it: AgentFilterDto) {
        fragment.binding.sortingButton.text = it.name
        fragment.filterCondition.sort = it
        fragment.checkLocationPermission()
        popup.dismiss()
    }
}
