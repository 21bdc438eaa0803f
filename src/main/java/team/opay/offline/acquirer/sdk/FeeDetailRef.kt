package team.opay.offline.acquirer.sdk

import androidx.fragment.app.Fragment
import team.opay.offline.acquirer.base.base.addHideFragment
import team.opay.offline.acquirer.sdk.module.deposit.agent.FeeDetailFragment
import team.opay.offline.acquirer.sdk.module.deposit.nearbyagents.NearbyAgentMapFragment

/**
 * Opens the fee detail for an agent over the current screen; agents without userId are ignored.
 */
internal class FeeDetailRef(val owner: NearbyAgentMapFragment) : (AgentAddress) -> Unit {
    override fun invoke(agent: AgentAddress) {
        agent.userId?.let {
            val feeDetail = FeeDetailFragment.newInstance(it)
            // The parent fragment is the one hidden and returned to; the owner is used when it
            // has no parent.
            val parent: Fragment = owner.parentFragment ?: owner
            feeDetail.preFragment = parent
            owner.fragmentActivity.addHideFragment(R.id.fragment_container, feeDetail, parent)
        }
    }

}
