/*
 * Returns the host activity's ViewModelStore, so view models kept there are shared by all
 * fragments of that activity.
 */
package team.opay.offline.acquirer.sdk.module.deposit.agent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class AgentListViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
