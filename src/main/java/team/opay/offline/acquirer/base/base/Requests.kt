package team.opay.offline.acquirer.base.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Base of every request body.
 */
open class BaseRequest : Serializable

/**
 * Pays an order with one cashier method.
 */
open class BaseCheckoutPayRequest(
    @SerializedName("orderNo") var orderNo: String? = null,
    @SerializedName("cashierMethod") var cashierMethod: String? = null,
    @SerializedName("recordPayment") var recordPayment: RecordPayment? = null
) : BaseRequest()

/**
 * It is Serializable so that a request holding it stays serializable as a whole. Gson with default
 * settings leaves null fields out of a request body.
 */
data class RecordPayment(@SerializedName("remark") val remark: String) : Serializable

/**
 * Creates a checkout order for an amount; [sceneEnum] tells the backend which flow it is for.
 */
class CheckOutOrderRequest(
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("outOrderNo") var outOrderNo: String? = null,
    @SerializedName("sceneEnum") var sceneEnum: String? = null
) : BaseRequest()
