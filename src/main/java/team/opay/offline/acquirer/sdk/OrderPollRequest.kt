/*
 * Body for pollOrder; Gson serializes the private orderNo under the key orderNo.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName
import team.opay.offline.acquirer.base.base.BaseRequest

data class OrderPollRequest(
    @SerializedName("orderNo")
    private val orderNo: String,
) : BaseRequest()
