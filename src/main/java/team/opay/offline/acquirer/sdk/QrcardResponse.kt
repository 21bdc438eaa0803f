/*
 * Gson model for a QR card pre-order reply, holding a success tip, a countdown kept as text, and
 * the polling count and interval.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class QrcardResponse (
    @SerializedName("preOrderSuccessTip")
    val preOrderSuccessTip: String = "",
    @SerializedName("countdown")
    val countdown: String = "",
    @SerializedName("pollingCount")
    val pollingCount: Int = 100,
    @SerializedName("pollingTimeInterval")
    val pollingTimeInterval: Long? = 1000
)
