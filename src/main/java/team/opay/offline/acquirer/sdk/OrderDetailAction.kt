package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.arch.ApiResponse
import androidx.lifecycle.LiveData

import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

/**
 * Fetches the checkout order detail and hands the mapped result back unchanged.
 */
class OrderDetailAction (
    private val request: OrderDetailRequest
) : NetworkBoundAction<OrderDetailDto, OrderDetailDto>() {

    /**
     * The response goes through OrderDetailExtractor before it reaches handleSuccessResponse.
     */
    override fun createCall(): LiveData<ApiResponse<OrderDetailDto>> = AgentApiHolder.api.getCheckoutOrderDetail(request)
        .liveQuery(extractor = OrderDetailExtractor)

    /**
     * Passes the extracted DTO on as is, so input and result are the same OrderDetailDto type; the
     * request is resent on every created call.
     */
    override fun handleSuccessResponse(response: OrderDetailDto) = response

}
