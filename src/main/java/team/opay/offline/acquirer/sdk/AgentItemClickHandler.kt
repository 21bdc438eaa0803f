/*
 * Passes a tapped agent to the fragment: when both coordinates are present it calls openNearbyMap,
 * otherwise it only shows a location-error toast.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment

/**
 * Handles an agent row's click for its AgentListFragment: opens the agent's map.
 */
class AgentItemClickHandler(private val fragment: AgentListFragment) : Function1<AgentAddress,Unit>{
    override fun invoke(agent: AgentAddress) {
        when {
            // Only null blocks the map; a zero latitude or longitude still counts as present.
            agent.latitude != null && agent.longitude != null -> {
                fragment.openNearbyMap(agent)
            }
            else -> {
                fragment.appContext.showToast(R.string.fmcg_agent_location_error_tip)
            }
        }
    }
}
