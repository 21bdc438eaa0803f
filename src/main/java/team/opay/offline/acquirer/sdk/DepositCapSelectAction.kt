/*
 * Applies a deposit cap picked in the filter popup: it shows the cap's name on the button, stores
 * it in the fragment's filter, rechecks location permission and then closes the popup.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment

internal class DepositCapSelectAction(val fragment: AgentListFragment, val popup: AgentFilterPopup) :
    (AgentFilterDto) -> Unit {
    override fun invoke(selected: AgentFilterDto) {
        fragment.binding.depositCapButton.text = selected.name
        fragment.filterCondition.depositCap = selected
        fragment.checkLocationPermission()
        popup.dismiss()
    }
}
