/*
 * Sends a bank USSD cash-out confirmation for one order and returns the result as LiveData through
 * the NetworkBoundAction flow, passing the parsed response on unchanged.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.arch.ApiResponse
import androidx.lifecycle.LiveData
import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

class BankUssdConfirmAction(
    private val request: BankUssdConfirmReq
) : NetworkBoundAction<BankUssdConfirmResp, BankUssdConfirmResp>() {

    override fun createCall(): LiveData<ApiResponse<BankUssdConfirmResp>> {
        // BankUssdConfirmExtractor turns the HttpResponse data into BankUssdConfirmResp before the
        // result reaches LiveData.
        return AgentApiHolder.api.confirmBankUssdCashOut(request).liveQuery(extractor = BankUssdConfirmExtractor)
    }

    /**
     * The result type equals the response type, so the response is returned as is.
     */
    override fun handleSuccessResponse(response: BankUssdConfirmResp): BankUssdConfirmResp {
        return response
    }
}
