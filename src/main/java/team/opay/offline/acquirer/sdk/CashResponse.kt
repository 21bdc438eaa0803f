/*
 * Carries the polling count and interval that Gson reads from a cash payment reply.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class CashResponse (
    @SerializedName("pollingCount")
    val pollingCount: Int = 100,
    @SerializedName("pollingTimeInterval")
    val pollingTimeInterval: Long? = 1000L
)
