/*
 * Resource is a status with optional data or error as screens receive it. ApiResponse is the raw
 * outcome of one call that NetworkBound turns into a Resource.
 */
package team.opay.offline.acquirer.base.http.arch

enum class Status { LOADING, SUCCESS, ERROR }

class Resource<out T>(val status: Status, val data: T?, val error: Throwable?) {
    companion object {
        fun <T> loading(data: T? = null) = Resource(Status.LOADING, data, null)
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data, null)
        /**
         * ERROR can still carry data, such as the cached value that NetworkBoundResource passes
         * along.
         */
        fun <T> error(error: Throwable, data: T? = null) = Resource(Status.ERROR, data, error)
    }
}

/**
 * The outcome of one network call.
 */
sealed class ApiResponse<T> {
    class Success<T>(val body: T?) : ApiResponse<T>()
    class Error<T>(val error: Throwable) : ApiResponse<T>()
}
