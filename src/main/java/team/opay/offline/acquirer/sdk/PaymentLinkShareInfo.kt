/*
 * Share details for a payment link. It is Serializable, so it can be stored in a Bundle, and each
 * field is nullable but starts as an empty string.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentLinkShareInfo(
    @SerializedName("orderNo") var orderNo: String? = "",
    @SerializedName("amount") var amount: String? = "" ,
    @SerializedName("mobile") var mobile: String? = "",
    @SerializedName("link") var link: String? = "",
    @SerializedName("message") var message: String? = "",
    @SerializedName("remark") var remark: String? = ""
): Serializable
