/*
 * Applies one paging result to the agent list's views. Loading leaves them untouched. Empty and
 * error stop the swipe refresh and show the matching state in httpViewGroup. Any other result
 * stops refreshing and hides every state.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.PagingResult
import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment

class AgentListRefreshAction(val result:PagingResult<AgentAddress>,val fragment:AgentListFragment) : Runnable{
    companion object{
        fun scrollToTop(fragment:AgentListFragment){
            fragment.binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun run() {
        when {
            // Loading is checked first, so a loading result is never handled as empty or error.
            result.showLoading() -> {}
            result.showEmpty() -> {
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                fragment.binding.httpViewGroup.showEmpty()
            }
            result.showError() -> {
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                fragment.binding.httpViewGroup.showError(result.message)
            }
            else -> {
                // Only on the first page, the scroll to top is posted through the fragment's
                // handler to run 500 ms later instead of at once.
                if (result.page == 1) {
                    fragment.mHandler.postDelayed(Runnable { scrollToTop(fragment) }, 500)
                }
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                fragment.binding.httpViewGroup.hideAll()

            }
        }
    }
}
