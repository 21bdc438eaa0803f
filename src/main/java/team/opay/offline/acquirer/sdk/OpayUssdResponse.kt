/*
 * Carries a USSD payment reply under Gson names. Fields missing from the JSON keep their defaults,
 * such as pollingCount 100 and pollingTimeInterval 1000.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

class OpayUssdResponse(
    @SerializedName("amount") val amount: String = "",
    @SerializedName("code") val code: String = "",
    @SerializedName("expireTime") val expireTime: Int? = null,
    @SerializedName("pollingCount") val pollingCount: Int = 100,
    @SerializedName("pollingTimeInterval") val pollingTimeInterval: Long? = 1000
)
