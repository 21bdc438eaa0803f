/*
 * Request body that confirms one order by its order number, which may be null.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

import team.opay.offline.acquirer.base.base.BaseRequest

data class BankUssdConfirmReq(
    @SerializedName("orderNo") val orderNo: String?
) : BaseRequest()
