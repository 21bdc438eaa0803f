/*
 * Returns the host activity's default creation extras on each call; requireActivity throws if the
 * fragment is not attached to an activity.
 */
package team.opay.offline.acquirer.sdk.module.deposit.agent

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class AgentListCreationExtrasProducer(
    extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
