/*
 * Request body that emails a payment link. Each field defaults to an empty string, so an unset
 * field is sent as empty text.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

import team.opay.offline.acquirer.base.base.BaseRequest

data class PaymentLinkSendEmailReq(
    @SerializedName("userEmail") val userEmail: String = "",
    @SerializedName("payLinkUrl") val payLinkUrl: String = "",
    @SerializedName("remark") val remark: String = "",
): BaseRequest()
