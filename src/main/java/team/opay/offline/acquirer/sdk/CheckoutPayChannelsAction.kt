/*
 * Network action that sends the given request to createCheckOutPayOrder. It reads the reply's data
 * as PaymentChannels through PaymentChannelsExtractor.instance.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.arch.ApiResponse
import androidx.lifecycle.LiveData
import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

internal class CheckoutPayChannelsAction(private val request: BaseCheckoutPayRequest) :
    NetworkBoundAction<PaymentChannels, PaymentChannels>() {
    override fun createCall(): LiveData<ApiResponse<PaymentChannels>> {
        return liveQuery(AgentApiHolder.api.createCheckOutPayOrder(request),
            extractor = PaymentChannelsExtractor.instance)
    }

    /**
     * The success result is the PaymentChannels object itself, with no mapping applied.
     */
    override fun handleSuccessResponse(response: PaymentChannels) = response
}
