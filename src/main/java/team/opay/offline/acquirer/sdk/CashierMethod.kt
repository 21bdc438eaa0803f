/*
 * Holds one cashier payment option with Gson field names, plus a mutable selected flag. The flag
 * has no SerializedName, so it is matched by its own field name.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashierMethod(
    @SerializedName("code") val cashierMethod: String = "CASH",
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("cornerUrl") val cornerUrl: String? = null,
    var selected: Boolean = false
    ) : Serializable {
    /**
     * The output differs from the data-class default only in its label, which reads Cashier rather
     * than CashierMethod.
     */
    override fun toString(): String {
        return "Cashier(cashierMethod=$cashierMethod, icon=$icon, name=$name, desc=$desc, cornerUrl=$cornerUrl, selected=$selected)"
    }
}
