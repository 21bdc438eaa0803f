/*
 * Request body for a paged checkout order list, serialized by Gson under the keys shown. The
 * filters default to null, and paging defaults to page 1 with 20 orders per page.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

import team.opay.offline.acquirer.base.base.BaseRequest

data class CheckoutOrderListReq(
    @SerializedName("orderStatusArray") var orderStatusArray: List<String>? = null,
    @SerializedName("referCode")
    var referCode: String? = null,
    @SerializedName("sceneEnumArray") var sceneEnumArray: List<String>? = null,
    //开始时间
    @SerializedName("startTime")
    var startTime: Long? = null,
    @SerializedName("pageNum")
    var pageNum: Int = 1,
    @SerializedName("pageSize")
    var pageSize: Int = 20,

    ) : BaseRequest()
