/*
 * Holds the reply to an account OTP request, with polling defaults of 100 attempts 1000 ms apart
 * when not given.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class AccountOtpResponse(
    @SerializedName("preOrderSuccessTip")
    val preOrderSuccessTip: String="",
    @SerializedName("countdown")
    val countdown: String="",
    @SerializedName("pollingCount")
    val pollingCount: Int = 100,
    @SerializedName("pollingTimeInterval")
    val pollingTimeInterval: Long? = 1000,
)
