/*
 * Gson-mapped response with two cashier method lists. Each defaults to empty, but an explicit JSON
 * null leaves it null.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class CashierMethodResponse(

    @SerializedName("payList")
    val payList: ArrayList<CashierMethod>? = ArrayList(),

    @SerializedName("secondList")
    val secondList: ArrayList<CashierMethod>? = ArrayList()
) : Serializable
