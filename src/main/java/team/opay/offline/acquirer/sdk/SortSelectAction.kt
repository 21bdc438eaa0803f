/*
 * Applies a chosen sort in the agent list, the same way as the distance filter: it sets the button
 * label, stores the choice in filterCondition.sort, rechecks location permission and closes the
 * popup.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment

class SortSelectAction(private val fragment: AgentListFragment, private val popup: AgentFilterPopup) :
    Function1<AgentFilterDto, Unit> {
    override fun invoke(filter: AgentFilterDto) {
        fragment.binding.sortingButton.text = filter.name
        fragment.filterCondition.sort = filter
        fragment.checkLocationPermission()
        popup.dismiss()
    }
}
