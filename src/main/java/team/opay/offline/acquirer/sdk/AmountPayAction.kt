/*
 * Sends the bank USSD cash-out pre-request as a network-bound action. createCall passes the stored
 * request to the shared agent API and parses the reply with BankUssdPreExtractor.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.arch.ApiResponse
import androidx.lifecycle.LiveData

import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

internal class AmountPayAction(private val request: BankUssdPreReq) : NetworkBoundAction<BankUssdPreResp, BankUssdPreResp>() {

    override fun createCall(): LiveData<ApiResponse<BankUssdPreResp>> {
        return AgentApiHolder.api.preBankUssdCashOut(request)
            .liveQuery(extractor = BankUssdPreExtractor)
    }

    /**
     * A successful reply is returned unchanged, so the result type matches the response type.
     */
    override fun handleSuccessResponse(response: BankUssdPreResp): BankUssdPreResp {
        return response
    }
}
