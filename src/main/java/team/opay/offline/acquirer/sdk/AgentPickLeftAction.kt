package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment

/**
 * Applies the chosen left filter, reruns the search with it, then closes the popup.
 */
class AgentPickLeftAction(private val fragment: AgentListFragment, private val popup: AgentFilterPopup) :
    Function1<AgentFilterDto, Unit> {
    override fun invoke(it: AgentFilterDto) {
        fragment.binding.locationFilterButton.text = it.name
        fragment.filterCondition.distance = it
        fragment.checkLocationPermission()
        popup.dismiss()
    }

}
