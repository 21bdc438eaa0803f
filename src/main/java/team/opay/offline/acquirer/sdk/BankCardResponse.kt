/*
 * Holds polling settings read from JSON by Gson, defaulting to 100 polls and an interval of 1000.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class BankCardResponse(
    @SerializedName("pollingCount")
    private val pollingCount: Int = 100,
    @SerializedName("pollingTimeInterval")
    private val pollingTimeInterval: Long? = 1000L
)
