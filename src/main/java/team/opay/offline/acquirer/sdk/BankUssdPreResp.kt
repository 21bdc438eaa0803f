/*
 * Holds the order number that Gson reads from a bank USSD pre-order reply.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class BankUssdPreResp (
    @SerializedName("orderNo")
    var orderNo:String? = null
)
