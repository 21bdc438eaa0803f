/*
 * Describes a code response with its amount, code and optional expiry. The polling settings
 * default to 100 polls at 1000 ms intervals when not supplied.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class OpaycodeResponse(
    @SerializedName("amount")
    val amount: String = "",

    @SerializedName("code")
    val code: String = "",

    @SerializedName("expireTime")
    val expireTime: Int? = null,

    @SerializedName("pollingCount")
    val pollingCount: Int = 100,

    @SerializedName("pollingTimeInterval")
    val pollingTimeInterval: Long? = 1000L
)
