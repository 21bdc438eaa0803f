package team.opay.offline.acquirer.sdk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.http.arch.Resource

internal class CashierViewModel : ViewModel() {

    /**
     * The repository is created on the first fetchResult call, not when the ViewModel is built.
     */
    private val stateLazy = lazy { CashierRepository() }
    private val state by stateLazy

    var amountInput = ""
    val amountData = MutableLiveData<String>()

    var remark = ""

    /**
     * Each call starts a new checkout-pay action and returns its own LiveData.
     */
    fun fetchResult(req: BaseCheckoutPayRequest) : LiveData<Resource<PaymentChannels>> {
        return state.checkoutPay(req)
    }

    var orderNo = ""
    var errorMessage: String? = null
    var statusList: List<OrderStatusDto>? = null
}
