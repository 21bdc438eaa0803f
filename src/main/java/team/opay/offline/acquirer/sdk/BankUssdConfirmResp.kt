/*
 * Response data for a bank USSD confirmation, read through the Gson field names.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

/**
 * The expiry and polling fields are non-null numbers, while the text fields and the bank list may
 * be null when the server leaves them out.
 */
data class BankUssdConfirmResp(
    @SerializedName("amount") var amount: String?,
    @SerializedName("bankUssdList") var bankUssdList: List<BankUssd>?,
    @SerializedName("code") var code: String?,
    @SerializedName("expireTime") var expireTime: Int,
    @SerializedName("orderNo") var orderNo: String?,
    @SerializedName("payCoreOrderNo") var payCoreOrderNo: String?,
    @SerializedName("payOrderNo") var payOrderNo: String?,
    @SerializedName("pollingCount") var pollingCount: Int,
    @SerializedName("pollingTimeInterval") var pollingTimeInterval: Long
)
