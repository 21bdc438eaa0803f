package team.opay.offline.acquirer.base.http

import com.google.gson.annotations.SerializedName

/**
 * The backend's envelope: [code] is "00000" on success, [message] tells what went wrong otherwise.
 */
class HttpResponse<T>(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: T? = null
) {
    /**
     * Any other code, and a null code, counts as failure.
     */
    fun isSuccess() = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = "00000"
    }
}
