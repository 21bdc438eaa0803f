/*
 * Wraps the LiveData of a network call, and optionally of a cache, into LiveData of Resource that
 * starts as LOADING. Both classes use a MediatorLiveData that takes only the first value of each
 * source and then detaches it, so later emissions do not change the result. asLiveData starts a
 * new load on every call and sets values directly, so it must run on the main thread, once per
 * load.
 */
package team.opay.offline.acquirer.base.http.arch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * One request: LOADING, then SUCCESS with [handleSuccessResponse]'s result, or ERROR.
 */
abstract class NetworkBoundAction<ResultType, RequestType> {

    abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    abstract fun handleSuccessResponse(response: RequestType): ResultType?

    fun asLiveData(): LiveData<Resource<ResultType>> {
        val result = MediatorLiveData<Resource<ResultType>>()
        result.value = Resource.loading()
        val call = createCall()
        // The source is observed only while the returned LiveData has an active observer.
        result.addSource(call) { response ->
            result.removeSource(call)
            // A Success with a null body becomes SUCCESS with null data, and handleSuccessResponse
            // is not called.
            result.value = when (response) {
                is ApiResponse.Success -> Resource.success(response.body?.let { handleSuccessResponse(it) })
                is ApiResponse.Error -> Resource.error(response.error)
                // Covers a source that emits null instead of an ApiResponse.
                null -> Resource.error(IllegalStateException("no response"))
            }
        }
        return result
    }
}

/**
 * Cached data first; fetched and saved when [shouldFetch] says so.
 */
abstract class NetworkBoundResource<ResultType, RequestType> {

    abstract fun loadFromCache(): LiveData<ResultType>

    abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    abstract fun saveCallResult(item: RequestType)

    abstract fun shouldFetch(data: ResultType?): Boolean

    fun asLiveData(): LiveData<Resource<ResultType>> {
        val result = MediatorLiveData<Resource<ResultType>>()
        result.value = Resource.loading()
        val cache = loadFromCache()
        result.addSource(cache) { cached ->
            result.removeSource(cache)
            // shouldFetch receives the cached value, which may be null when nothing is cached yet.
            if (!shouldFetch(cached)) {
                result.value = Resource.success(cached)
                return@addSource
            }
            val call = createCall()
            result.addSource(call) { response ->
                result.removeSource(call)
                if (response is ApiResponse.Success) {
                    // Runs in the observer, so the save happens on the main thread.
                    response.body?.let { saveCallResult(it) }
                    // The result is read back from the cache, not taken from the response, so what
                    // the screen sees is whatever loadFromCache returns after the save.
                    val reloaded = loadFromCache()
                    result.addSource(reloaded) {
                        result.removeSource(reloaded)
                        result.value = Resource.success(it)
                    }
                } else {
                    // On failure, the old cached value goes along with the error, so a screen can
                    // still show it.
                    result.value = Resource.error((response as? ApiResponse.Error)?.error ?: IllegalStateException("no response"), cached)
                }
            }
        }
        return result
    }
}
