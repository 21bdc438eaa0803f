/*
 * Applies one paging result of checkout orders to the deposit list screen. While loading it
 * returns at once. On an empty or error result it stops the refresh spinner and shows the matching
 * state view. Otherwise it stops the spinner and hides all state views.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.PagingResult
import team.opay.offline.acquirer.sdk.module.deposit.list.DepositListFragment

class PagingStateHandler(
    private val result: PagingResult<CheckoutOrderListDto>,
    private val fragment: DepositListFragment

) {

    private fun scrollToTop(fragment: DepositListFragment) {
        fragment.binding.recyclerView.scrollToPosition(0)
    }

    fun handle()  {

        if (result.showLoading()) return

        when {

            result.showEmpty() -> with(fragment.binding) {
                swipeRefreshLayout.isRefreshing = false
                httpViewGroup.showEmpty()
            }

            result.showError() -> with(fragment.binding) {
                swipeRefreshLayout.isRefreshing = false
                httpViewGroup.showError(result.message)
            }

            else -> {

                // After the first page is loaded, scroll back to the top once the list has been laid out
                if (result.page == 1) {
                    // The scroll runs 500 ms later on the fragment's handler. Later pages keep the
                    // current position, so loading more items does not jump the list back.
                    fragment.mHandler.postDelayed({ scrollToTop(fragment) }, 500)
                }

                with(fragment.binding) {
                    swipeRefreshLayout.isRefreshing = false
                    httpViewGroup.hideAll()
                }

            }

        }

    }

}
