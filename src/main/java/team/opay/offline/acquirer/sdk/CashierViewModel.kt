package team.opay.offline.acquirer.sdk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.base.CheckOutOrderRequest
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.internal.FixedIntervalPolling
import team.opay.offline.acquirer.base.internal.OpayInfoManager

class CashierViewModel : ViewModel() {

    /**
     * The repository is created on the first fetchResult call, not when the ViewModel is built.
     */
    private val repositoryLazy = lazy { CashierRepository() }
    private val cashierRepository by repositoryLazy

    var amountInput = ""
    val amountData = MutableLiveData<String>()

    var remark = ""

    /**
     * Each call starts a new checkout-pay action and returns its own LiveData.
     */
    fun fetchResult(req: BaseCheckoutPayRequest) : LiveData<Resource<PaymentChannels>> {
        return cashierRepository.checkoutPay(req)
    }

    var orderNo = ""
    var errorMessage: String? = null
    var statusList: List<CheckoutStatus>? = null

    val repository: CashierRepository get() = cashierRepository

    internal fun getCheckOutOrderAction(request: CheckOutOrderRequest) = CheckOutOrderAction(request)

    /** The order amount: from the host's info, or the amount typed on the USSD amount screen. */
    val amount: String get() = amountData.value.orEmpty()

    fun setAmount(amount: String) {
        amountData.value = amount
    }

    var referCode = ""

    /** The cashier method chosen on the cashier screen; null when the flow did not start there. */
    var selectedMethod: String? = null

    /** The host's own order number, when it started the cashier for one. */
    val externalOrder: String? get() = OpayInfoManager.opayInfo?.outOrderNo

    /** Set once a cashier screen starts polling the order. */
    var polling: FixedIntervalPolling? = null
}
