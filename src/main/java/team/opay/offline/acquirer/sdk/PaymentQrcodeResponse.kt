/*
 * Gson model for a payment QR code reply, holding the amount, link, business name and expiry, plus
 * the polling count and interval.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

class PaymentQrcodeResponse (
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("businessName")
    val businessName: String? = "",
    @SerializedName("expireTime")
    val expireTime: Int? = null,
    @SerializedName("pollingCount")
    val pollingCount: Int = 100,
    @SerializedName("pollingTimeInterval")
    val pollingTimeInterval: Long? = 1000L
)
