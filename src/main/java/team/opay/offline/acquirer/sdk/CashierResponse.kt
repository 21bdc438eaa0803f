package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

/**
 * The order's status as orderPoll reports it; [message] and [code] tell why it failed.
 */
data class CashierResponse(
    @SerializedName("orderNo") val orderNo: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("code") val code: String? = null
)
