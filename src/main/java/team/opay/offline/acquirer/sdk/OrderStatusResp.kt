/*
 * Gson-mapped response holding a nullable list of checkout statuses.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class OrderStatusResp(
    @SerializedName("statusList")
    var statusList: java.util.ArrayList<CheckoutStatus>? = null

)
