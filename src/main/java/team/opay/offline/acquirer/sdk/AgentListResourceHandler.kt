/*
 * Reflects a Resource<AgentConfigResp> on AgentListFragment: the httpViewGroup shows only while
 * loading, success stores the data and an error shows its message as a toast.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment

class AgentListResourceHandler(
    private val fragment: AgentListFragment
) : ((Resource<AgentConfigResp>?) -> Unit) {

    override fun invoke(res: Resource<AgentConfigResp>?) {
        // Any status other than LOADING, including a null resource, passes false here.
        fragment.binding.httpViewGroup.showIf(
            res?.status == Status.LOADING
        )

        when (res?.status) {
            Status.SUCCESS -> {
                // Null data on SUCCESS is still assigned, replacing any earlier config.
                fragment.agentConfig = res.data
            }

            Status.ERROR -> {
                fragment.appContext.showToast(res.error?.message)
            }

            else -> doNothing
        }
    }
}
