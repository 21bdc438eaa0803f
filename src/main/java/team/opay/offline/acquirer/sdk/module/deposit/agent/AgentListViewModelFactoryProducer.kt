/*
 * Returns the host activity's default view-model factory on each call; requireActivity throws
 * IllegalStateException when the fragment has no activity.
 */
package team.opay.offline.acquirer.sdk.module.deposit.agent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class AgentListViewModelFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
