/*
 * Fetches the status of all checkout orders. createCall sends a default-constructed BaseRequest
 * through getAllCheckOrderStatus, CheckoutStatusExtractor turns the HTTP response into an
 * OrderStatusResp, and handleSuccessResponse passes that result on unchanged.
 */
package team.opay.offline.acquirer.sdk

import androidx.lifecycle.LiveData
import team.opay.offline.acquirer.base.base.BaseRequest
import team.opay.offline.acquirer.base.http.arch.ApiResponse
import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

class FilterAction :
    NetworkBoundAction<OrderStatusResp, OrderStatusResp>() {
    override fun createCall(): LiveData<ApiResponse<OrderStatusResp>> {
        val request = BaseRequest()
        return AgentApiHolder.api.getAllCheckOrderStatus(request).liveQuery(extractor = CheckoutStatusExtractor)
    }

    override fun handleSuccessResponse(response: OrderStatusResp): OrderStatusResp {
       return response
    }
}
