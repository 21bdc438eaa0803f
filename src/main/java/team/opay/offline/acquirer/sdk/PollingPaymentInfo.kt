/*
 * Gson-mapped details for a code-based payment: amount, code and hint strings, plus polling
 * settings that default to 100 polls, 1000 apart.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

class PollingPaymentInfo(
        @SerializedName("amount")
        val amount: String = "",
        @SerializedName("code")
        val code: String = "",
        @SerializedName("hint")
        val hint: String = "",
        @SerializedName("pollingCount")
        val pollingCount : Int = 100,
        @SerializedName("pollingTimeInterval")
        val pollingTimeInterval : Long? = 1000
)
