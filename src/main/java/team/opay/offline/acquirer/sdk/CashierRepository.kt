/*
 * Gives screens the checkout channel query: each checkoutPay call builds a new
 * CheckoutPayChannelsAction for the request and returns that action's LiveData.
 */
package team.opay.offline.acquirer.sdk

import androidx.lifecycle.LiveData

import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.http.arch.Resource

class CashierRepository {
    var agentConfigJson = ""

    fun checkoutPay(request: BaseCheckoutPayRequest): LiveData<Resource<PaymentChannels>> {
        return CheckoutPayChannelsAction(request).asLiveData()
    }
}
