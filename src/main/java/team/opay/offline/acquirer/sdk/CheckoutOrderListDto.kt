/*
 * One checkout order row decoded by Gson and wrapped by ListItemModel; amount stays a string and
 * createTime defaults to 0.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class CheckoutOrderListDto(
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("createTime") val createTime: Long = 0L,
    @SerializedName("orderNo") val orderNo: String? = null,
    @SerializedName("orderStatus") val orderStatus: String? = null,
    @SerializedName("payMethod") val payMethod: String? = null,
    @SerializedName("referCode") val referCode: String? = null
)
