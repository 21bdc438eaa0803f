/*
 * Paging 3 source for the agent list, keyed by 1-based page numbers. Each load writes the page and
 * load size into the shared request and calls pageQueryAgentPosition. It reports LOADING, then
 * SUCCESS or ERROR, through the callback, and also returns the same outcome to Paging. A page
 * shorter than loadSize ends forward loading.
 */
package team.opay.offline.acquirer.sdk

import androidx.paging.PagingSource
import androidx.paging.PagingState

import team.opay.offline.acquirer.base.http.HttpResponse
import team.opay.offline.acquirer.base.http.PagingException
import team.opay.offline.acquirer.base.http.PagingResult
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.Logger

class AgentListPagingSource(
    private val apiService: CheckoutApi,
    private val request: AgentListRequest,
    private val callback: (PagingResult<AgentAddress>) -> Unit
) : PagingSource<Int, AgentAddress>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AgentAddress> {
        // 起始页码，没有则设为 1
        val page = params.key ?: 1
        callback(PagingResult(Status.LOADING, page = page))

        // 异步请求网络数据
        return try {
            // The request is changed in place, so after each call it holds the page and size of
            // the most recent load.
            request.pageIndex = page
            request.pageSize = params.loadSize
            val response = apiService.pageQueryAgentPosition(request)
            if (response.code == HttpResponse.SUCCESS_CODE) {
                // Null data or a null list becomes an empty page, and that page also ends loading
                // because 0 is less than loadSize.
                val items = response.data?.agentResponseList ?: emptyList()
                // 请求成功，返回 SUCCESS 状态
                callback(PagingResult(Status.SUCCESS, data = items, page = page))
                Logger.i("request success, page = $page")
                // With loadSize 20, page 3 returning 20 items gives prevKey 2 and nextKey 4, while
                // returning 7 items gives nextKey null.
                LoadResult.Page(
                    // UI 数据列表
                    data = items,
                    // 当前不为第一页时，加载向前加载一页的 Request
                    prevKey = if (page == 1) null else page - 1,
                    // 当前页面数量小于分页请求数量，说明已经是最后一页，停止后续加载，否则加载下一页
                    nextKey = if (items.size < params.loadSize) null else page + 1
                )
            } else {
                callback(PagingResult(Status.ERROR, message = response.message, page = page))
                Logger.i("request failed, page = $page")
                // Null code and message become empty strings in the PagingException.
                LoadResult.Error(PagingException(response.code.orEmpty(), response.message.orEmpty()))
            }
        } catch (e: Exception) {
            // 请求失败，返回 Error 状态
            Logger.i("request exception, page = $page")
            // Any thrown exception is reported with its message and returned as LoadResult.Error
            // instead of propagating.
            callback(PagingResult(Status.ERROR, message = e.message, page = page))
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, AgentAddress>): Int? {
        // 刷新时，根据 anchorPosition 找到最近的页，返回该页的页码
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own number: prevKey 2 means page 3, and on the first page
            // nextKey 2 gives 1. A null result makes the refresh start at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
