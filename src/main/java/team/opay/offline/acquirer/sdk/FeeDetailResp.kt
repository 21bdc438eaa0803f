/*
 * Gson-mapped fee-detail reply whose voList of FeeDetailItem defaults to null.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class FeeDetailResp(
    @SerializedName("voList")
    val voList: List<FeeDetailItem>? = null
)
