package team.opay.offline.acquirer.base.http

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import team.opay.offline.acquirer.base.http.arch.ApiResponse

/**
 * Runs the call once, off the main thread, and posts its outcome: the envelope's part that
 * [extractor] picks on code "00000", else the server's message as an error; a failed connection
 * is an error too.
 */
fun <R> Call<out HttpResponse<*>>.liveQuery(extractor: (HttpResponse<*>) -> R?): LiveData<ApiResponse<R>> {
    val result = MutableLiveData<ApiResponse<R>>()
    // The cast only widens the callback's type, and the body is read only through HttpResponse's
    // members.
    @Suppress("UNCHECKED_CAST")
    (this as Call<HttpResponse<*>>).enqueue(object : Callback<HttpResponse<*>> {
        override fun onResponse(call: Call<HttpResponse<*>>, response: Response<HttpResponse<*>>) {
            val body = response.body()
            // postValue works on whatever thread the callback runs on.
            result.postValue(
                when {
                    // There is no body, for example with a non-2xx status, so the HTTP status and
                    // reason are reported instead.
                    body == null -> ApiResponse.Error(Exception("HTTP ${response.code()} ${response.message()}"))
                    // Success may carry null when the extractor finds nothing in the envelope.
                    body.isSuccess() -> ApiResponse.Success(extractor(body))
                    else -> ApiResponse.Error(Exception(body.message ?: body.code))
                }
            )
        }

        override fun onFailure(call: Call<HttpResponse<*>>, t: Throwable) {
            result.postValue(ApiResponse.Error(t))
        }
    })
    return result
}

@JvmName("liveQueryOf")
fun <R> liveQuery(call: Call<out HttpResponse<*>>, extractor: (HttpResponse<*>) -> R?): LiveData<ApiResponse<R>> =
    call.liveQuery(extractor)
