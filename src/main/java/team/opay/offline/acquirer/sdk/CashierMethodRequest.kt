/*
 * Serializable request carrying one code, sent by Gson under the JSON key "code".
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashierMethodRequest(

    @SerializedName("code")
    val code: String

) : Serializable {
    override fun toString(): String {
        return "CashierMethodReq(code=$code)"
    }
}
