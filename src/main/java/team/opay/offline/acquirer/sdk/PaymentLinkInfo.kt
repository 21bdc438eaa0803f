/*
 * Gson-mapped payment link details: the display strings, the polling settings and an expiry time.
 * By default there are 100 polls with an interval of 1000 between them.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

class PaymentLinkInfo(
        @SerializedName("amount")
        val amount: String = "",
        @SerializedName("url")
        val url: String = "",
        @SerializedName("hint")
        val hint: String = "",
        @SerializedName("paymentLinkShareDesc")
        val paymentLinkShareDesc: String = "",
        @SerializedName("pollingCount")
        val pollingCount : Int = 100,
        @SerializedName("pollingTimeInterval")
        val pollingTimeInterval : Long? = 1000,
        @SerializedName("expireTime")
        var expireTime : Long = 0
)
