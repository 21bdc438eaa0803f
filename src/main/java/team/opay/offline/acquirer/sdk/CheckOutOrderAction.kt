/*
 * Creates a checkout order over the network for one request and exposes the reply as LiveData
 * through NetworkBoundAction.
 */
package team.opay.offline.acquirer.sdk

import androidx.lifecycle.LiveData
import team.opay.offline.acquirer.base.base.CheckOutOrderRequest
import team.opay.offline.acquirer.base.http.arch.ApiResponse
import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

internal class CheckOutOrderAction(private val request: CheckOutOrderRequest)
    : NetworkBoundAction<CheckOutOrderResponse, CheckOutOrderResponse>() {

    override fun createCall(): LiveData<ApiResponse<CheckOutOrderResponse>> {
        return liveQuery(
            AgentApiHolder.api.createCheckOutOrder(request),
            extractor = CheckOutOrderExtractor
        )
    }

    /**
     * The network reply is passed on unchanged, which is why both type parameters are
     * CheckOutOrderResponse.
     */
    override fun handleSuccessResponse(response: CheckOutOrderResponse) = response

}
