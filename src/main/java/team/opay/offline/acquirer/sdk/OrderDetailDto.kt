/*
 * Holds one order's details, read by Gson from JSON keys of the same names; createTime defaults to
 * 0 and every other field to null when a key is absent.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class OrderDetailDto(
    @SerializedName("createTime")
    var createTime: Long = 0,
    @SerializedName("depositMethod")
    var depositMethod: String? = null,
    @SerializedName("merchantId")
    var merchantId: String? = null,
    @SerializedName("orderAmount")
    var orderAmount: String? = null,
    @SerializedName("orderNo")
    var orderNo: String? = null,
    @SerializedName("orderStatus")
    var orderStatus: String? = null,
    @SerializedName("outOrderNo")
    var outOrderNo: String? = null,
    @SerializedName("recipientAccount")
    var recipientAccount: String? = null,
    @SerializedName("referCode")
    var referCode: String? = null
)
