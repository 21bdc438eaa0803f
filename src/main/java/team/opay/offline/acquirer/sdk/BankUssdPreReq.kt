/*
 * Request body with a client source and an order amount as a MoneyAmount; both are required and
 * serialized under the Gson names shown.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

import team.opay.offline.acquirer.base.base.BaseRequest
import team.opay.offline.acquirer.base.base.amount.MoneyAmount

data class BankUssdPreReq(
    @SerializedName("clientSource") val clientSource: String,
    @SerializedName("orderAmount") val orderAmount: MoneyAmount,
): BaseRequest()
