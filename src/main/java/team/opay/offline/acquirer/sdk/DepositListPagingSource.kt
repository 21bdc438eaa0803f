/*
 * Paging 3 source for the checkout order list, keyed by 1-based page numbers. Each load sets
 * pageNum and pageSize on the shared request and calls getCheckoutOrderList. It reports LOADING,
 * then SUCCESS or ERROR, to the callback and returns the records to Paging as a page.
 */
package team.opay.offline.acquirer.sdk

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import team.opay.offline.acquirer.base.http.HttpResponse
import team.opay.offline.acquirer.base.http.PagingException
import team.opay.offline.acquirer.base.http.PagingResult
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.Logger

internal class DepositListPagingSource(
    private val apiService: CheckoutApi,
    private val request: CheckoutOrderListReq,
    private val callback: ((PagingResult<CheckoutOrderListDto>) -> Unit)
) : PagingSource<Int, CheckoutOrderListDto>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CheckoutOrderListDto> {
        // A null key marks the first load, which starts at page 1; on page 1, prevKey null stops
        // loading backward.
        val page = params.key ?: 1
        callback.invoke(PagingResult(Status.LOADING, page = page))
        return try {
            // The request is mutated in place, so it keeps the last loaded page number and size.
            request.pageNum = page
            request.pageSize = params.loadSize
            val response = apiService.getCheckoutOrderList(request)
            if (response.code == HttpResponse.SUCCESS_CODE) {
                // Null data or null records become an empty page, and that page ends forward
                // loading.
                val data = response.data?.records ?: emptyList()
                callback.invoke(PagingResult(Status.SUCCESS, data, page = page))
                Logger.i("request success, page = $page")
                // With loadSize 10, ten records on page 2 give prevKey 1 and nextKey 3, while four
                // records give nextKey null.
                LoadResult.Page(
                    data = data,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (data.size < params.loadSize) null else page + 1
                )
            } else {
                callback.invoke(PagingResult(Status.ERROR, message = response.message, page = page))
                Logger.i("request failed, page = $page")
                // Null code and message are turned into empty strings for the PagingException.
                LoadResult.Error(PagingException(response.code ?: "", response.message ?: ""))
            }
        } catch (e: Exception) {
            Logger.i("request exception, page = $page")
            // A thrown exception is reported with its message and returned as LoadResult.Error
            // rather than rethrown.
            callback.invoke(PagingResult(Status.ERROR, message = e.message, page = page))
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CheckoutOrderListDto>): Int? {
        // Recovers the anchor page's number from its neighbours' keys; with no anchor it returns
        // null, and the refresh then loads page 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }
}
