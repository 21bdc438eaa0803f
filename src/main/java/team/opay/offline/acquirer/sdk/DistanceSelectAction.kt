/*
 * Applies a chosen distance filter in the agent list: it labels the button, stores the filter,
 * reruns the location permission check and then closes the popup.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment

class DistanceSelectAction(private val fragment: AgentListFragment, private val popup: AgentFilterPopup) :
    Function1<AgentFilterDto, Unit> {
    override fun invoke(filter: AgentFilterDto) {
        fragment.binding.locationFilterButton.text = filter.name
        fragment.filterCondition.distance = filter
        fragment.checkLocationPermission()
        popup.dismiss()
    }

}
