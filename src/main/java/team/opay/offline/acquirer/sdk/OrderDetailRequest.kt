/*
 * Wraps an order number for a request, on top of whatever BaseRequest carries, serialized under
 * the key orderNo.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName
import team.opay.offline.acquirer.base.base.BaseRequest

data class OrderDetailRequest(
    @SerializedName("orderNo")
    var orderNo: String? = null
) : BaseRequest() {
    override fun toString(): String = "OrderDetailReq(orderNo=$orderNo)"
}
