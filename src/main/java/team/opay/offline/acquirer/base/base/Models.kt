package team.opay.offline.acquirer.base.base

import android.content.Context
import com.google.gson.annotations.SerializedName
import team.opay.offline.acquirer.base.base.amount.MoneyAmount
import java.io.Serializable

/**
 * The order info the host app hands over as the "infoJson" extra.
 */
data class OpayInfo(
    @SerializedName("paymentAmount") val paymentAmount: String? = null,
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("outOrderNo") val outOrderNo: String? = null
) : Serializable {
    /**
     * sceneEnum is not set here, so it stays null unless the caller fills it.
     */
    fun toCashierCheckOutRequest() = CheckOutOrderRequest(amount = paymentAmount, outOrderNo = outOrderNo)
}

/**
 * What the host's scanner and card screens return as JSON under "PosPayResponse".
 */
data class PosPayResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("createOrderStatus") val createOrderStatus: Boolean? = null,
    @SerializedName("pollingCount") val pollingCount: Int? = null,
    @SerializedName("pollingTimeInterval") val pollingTimeInterval: Long? = null
) : Serializable

/**
 * The amount limits of a service.
 */
class Service(val minAmount: MoneyAmount, val maxAmount: MoneyAmount) {

    /** True when the amount is missing or outside the limits. */
    fun isMoneyInvalid(amount: MoneyAmount): Boolean {
        // Values are compared as numbers, so both limits are inclusive and "10.0" counts as equal
        // to a limit of "10".
        val value = amount.toBigDecimal() ?: return true
        return value < minAmount.toBigDecimal() || value > maxAmount.toBigDecimal()
    }

    fun getServiceLimit(context: Context): String = "${minAmount.toText()} - ${maxAmount.toText()}"

    companion object {
        /**
         * The limits are given as the server's decimal text, for example default("100", "50000").
         */
        fun default(min: String, max: String) = Service(MoneyAmount(min), MoneyAmount(max))
    }
}
