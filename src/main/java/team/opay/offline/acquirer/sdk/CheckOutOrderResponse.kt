/*
 * Checkout order reply decoded by Gson; every field defaults to null, or 0 for orderExpireTime.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class CheckOutOrderResponse(
    @SerializedName("orderNo") val orderNo: String? = null,
    @SerializedName("referCode") val referCode: String? = null,
    @SerializedName("orderExpireTime") val orderExpireTime: Long = 0L
)
