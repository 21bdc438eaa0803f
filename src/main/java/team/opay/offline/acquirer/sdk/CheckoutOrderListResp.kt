/*
 * One page of checkout order records as parsed by Gson; records may be null.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class CheckoutOrderListResp(
    @SerializedName("records")
    val records: List<CheckoutOrderListDto>? = null,
)
