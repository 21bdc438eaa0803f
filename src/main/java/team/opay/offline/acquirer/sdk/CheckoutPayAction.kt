/*
 * Sends a checkout pay request through the agent API as a NetworkBoundAction. The decoded
 * BankUssdConfirmResp becomes the action's result unchanged.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.arch.ApiResponse
import androidx.lifecycle.LiveData

import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

class CheckoutPayAction(
    val request: BaseCheckoutPayRequest
) : NetworkBoundAction<BankUssdConfirmResp, BankUssdConfirmResp>() {

    override fun createCall(): LiveData<ApiResponse<BankUssdConfirmResp>> {
        val call = AgentApiHolder.api.createCheckOutPayOrder(request)
        // BankUssdDataExtractor decides how the raw HTTP response is turned into the result.
        return call.liveQuery(extractor = BankUssdDataExtractor)
    }

    /**
     * The network type and the result type are the same, so the decoded response is returned as it
     * is, with no mapping.
     */
    override fun handleSuccessResponse(response: BankUssdConfirmResp): BankUssdConfirmResp {
        return response
    }
}
