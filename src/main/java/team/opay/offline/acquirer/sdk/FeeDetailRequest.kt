/*
 * Request body carrying a user ID for a fee-detail query; toString shows only userId, labelled
 * FeeDetailReq.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

import team.opay.offline.acquirer.base.base.BaseRequest

data class FeeDetailRequest(
    @SerializedName("userId")
    val userId: String
) : BaseRequest() {
    override fun toString(): String = "FeeDetailReq(userId=$userId)"
}
