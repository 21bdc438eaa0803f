/*
 * Sends the PaymentLinkSendEmailReq through generatePaylink. PaymentLinkEmailExtractor hands back
 * the response data as Any without a type check, and handleSuccessResponse returns it unchanged.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.arch.ApiResponse
import androidx.lifecycle.LiveData
import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

internal class PaymentLinkEmailAction(val request: PaymentLinkSendEmailReq) : NetworkBoundAction<Any, Any>() {
    override fun handleSuccessResponse(response: Any): Any {
        return response
    }

    /**
     * liveQuery is called here with the call as its first argument, rather than as an extension on
     * it.
     */
    override fun createCall(): LiveData<ApiResponse<Any>> = liveQuery(AgentApiHolder.api.generatePaylink(request), extractor = PaymentLinkEmailExtractor)
}
