/*
 * Carries one order-poll reply as read by Gson: the order status, an error code and message, money
 * and date values as strings, commission text with its link, and an optional banner list. Every
 * field is nullable and defaults to null; Serializable lets it be passed as an extra.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderPollResponse(
    @SerializedName("orderStatus")
    val orderStatus: String? = null,
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("errorMsg")
    val errorMsg: String? = null,
    @SerializedName("amount")
    val amount: String? = null, //收款金额
    @SerializedName("fee")
    val fee: String? = null, //手续费
    @SerializedName("commission")
    val commission: String? = null, //佣金
    @SerializedName("tradeDate")
    val tradeDate: String? = null, //交易时间
    @SerializedName("projectedCommissionMsg")
    val projectedCommissionMsg: String? = null, //佣金文案
    @SerializedName("projectedCommissionJumpUrl")
    val projectedCommissionJumpUrl:String? =null, //佣金跳转链接
    @SerializedName("bannerList")
    val bannerList: ArrayList<SeachMatching?>? = null
): Serializable
