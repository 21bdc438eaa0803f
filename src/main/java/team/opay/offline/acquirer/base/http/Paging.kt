package team.opay.offline.acquirer.base.http

import team.opay.offline.acquirer.base.http.arch.Status

enum class PagingResultStatus { LOADING, SUCCESS, NO_DATA, FAIL }

/**
 * What one page load reported. A first page without items is [PagingResultStatus.NO_DATA].
 */
class PagingResult<T>(
    state: Status,
    val data: List<T>? = null,
    val message: String? = null,
    val page: Int = 1
) {
    /**
     * The status is worked out once, from the constructor values.
     */
    val status: PagingResultStatus = when (state) {
        Status.LOADING -> PagingResultStatus.LOADING
        Status.ERROR -> PagingResultStatus.FAIL
        // Only page 1 can be NO_DATA. An empty later page is SUCCESS, for example at the end of
        // the list.
        Status.SUCCESS ->
            if (page == 1 && data.isNullOrEmpty()) PagingResultStatus.NO_DATA else PagingResultStatus.SUCCESS
    }

    fun showLoading() = status == PagingResultStatus.LOADING

    fun showEmpty() = status == PagingResultStatus.NO_DATA

    fun showError() = status == PagingResultStatus.FAIL
}

/**
 * A page the server refused, with its error code.
 */
class PagingException(val code: String, message: String) : Exception(message)
