/*
 * JSON-mapped row of three nullable MoneyAmount values, lowerLimit, upperLimit and feeRate, each
 * null when not given.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

import team.opay.offline.acquirer.base.base.amount.MoneyAmount

data class FeeDetailItem(
    @SerializedName("lowerLimit") val lowerLimit : MoneyAmount? = null,
    @SerializedName("upperLimit") val upperLimit : MoneyAmount? = null,
    @SerializedName("feeRate") val feeRate : MoneyAmount? = null
)
