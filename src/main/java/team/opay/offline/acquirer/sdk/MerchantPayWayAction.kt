/*
 * Loads the merchant's open cashier methods through NetworkBoundAction. createCall issues
 * getOpenMerchantPayWay with the stored request. handleSuccessResponse passes the response through
 * unchanged.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.arch.ApiResponse
import androidx.lifecycle.LiveData

import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

class MerchantPayWayAction(
    private val request: CashierMethodRequest
) : NetworkBoundAction<CashierMethodResponse, CashierMethodResponse>() {

    /**
     * Identity mapping: the result type equals the network type, so no conversion is needed.
     */
    override fun handleSuccessResponse(response: CashierMethodResponse): CashierMethodResponse {
        return response;
    }

    override fun createCall(): LiveData<ApiResponse<CashierMethodResponse>> {
        // Fetches cashier methods for the given request and unwraps the data with
        // CashierMethodExtractor.
        return liveQuery(AgentApiHolder.api.getOpenMerchantPayWay(request), extractor = CashierMethodExtractor)
    }
}
