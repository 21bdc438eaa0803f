/*
 * Handles fee detail results for FeeDetailFragment. The fragment's progress group is visible only
 * while the status is LOADING. On success, the returned fee items fill the fragment's adapter; on
 * error, the error message is shown as a toast.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.sdk.module.deposit.agent.FeeDetailFragment

class FeeDetailObserver(private val fragment: FeeDetailFragment) :
    (Resource<FeeDetailResp>?) -> Unit {

    override fun invoke(resource: Resource<FeeDetailResp>?) {
        // Loading
        showIf(fragment.binding.httpViewGroup, resource?.status == Status.LOADING)
        // A null resource takes the else branch, as does LOADING, whose only effect was toggling
        // the progress view above.
        when (resource?.status) {
            Status.SUCCESS -> {
                resource.data?.also {
                    fragment.adapter.apply {
                        // A missing voList clears the old rows instead of keeping them. The whole
                        // list is then redrawn.
                        this.items = it.voList ?: emptyList()
                        notifyDataSetChanged()
                    }
                }
            }

            Status.ERROR -> {
                showToast(fragment.appContext, resource.error?.message)
            }
            else -> doNothing
        }
    }

}
