/*
 * Polls an order's state. createCall sends the held OrderPollRequest through pollOrder,
 * OrderPollExtractor casts the response data to CashierResponse, and handleSuccessResponse returns
 * that value unchanged.
 */
package team.opay.offline.acquirer.sdk

import androidx.lifecycle.LiveData
import team.opay.offline.acquirer.base.http.arch.ApiResponse
import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

internal class OrderPollAction(private val request: OrderPollRequest) : NetworkBoundAction<CashierResponse, CashierResponse>() {

    override fun createCall(): LiveData<ApiResponse<CashierResponse>> {
        return AgentApiHolder.api
            .pollOrder(request)
            .liveQuery(extractor = OrderPollExtractor)
    }

    override fun handleSuccessResponse(response: CashierResponse): CashierResponse? = response
}
