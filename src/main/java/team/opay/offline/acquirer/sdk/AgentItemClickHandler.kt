package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment

/**
 * Handles an agent row's click for its receiver, an AgentListFragment: opens the agent's map.
 */
class AgentItemClickHandler(private val receiver: Any) : Function1<AgentAddress,Unit>{
    override fun invoke(p1: AgentAddress) {
        val fragment = receiver as AgentListFragment
        when {
            // Both coordinates are needed before the click is handled; a missing one only shows a
            // tip.
            p1.latitude != null && p1.longitude != null -> {
                fragment.openNearbyMap(p1)
            }
            else -> {
                fragment.appContext.showToast(R.string.fmcg_agent_location_error_tip)
            }
        }
    }
}
