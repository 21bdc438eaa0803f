/*
 * Callable that opens the fee detail screen for an agent address. Addresses without a userId are
 * ignored. The new FeeDetailFragment is added to fragment_container, and the owner's parent
 * fragment (or the owner, if it has no parent) is hidden and recorded as the new fragment's
 * preFragment.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.addHideFragment
import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment
import team.opay.offline.acquirer.sdk.module.deposit.agent.FeeDetailFragment

internal class FeeDetailNavigator(private val owner: AgentListFragment) : (AgentAddress) -> Unit {

    override fun invoke(address: AgentAddress) {
        val userId = address.userId
        if (userId.isNullOrEmpty()) {
            return
        }

        val fragment = FeeDetailFragment.newInstance(userId)
        val preFragment = owner.parentFragment ?: owner
        fragment.preFragment = preFragment
        owner.fragmentActivity.addHideFragment(
            R.id.fragment_container,
            fragment,
            preFragment
        )
    }
}
