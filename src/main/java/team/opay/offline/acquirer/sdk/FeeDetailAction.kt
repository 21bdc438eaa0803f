/*
 * Network action that fetches the agent fee detail for the given request through
 * queryAgentFeeDetail. It reads the response data with the shared FeeDetailExtractor.mapper.
 */
package team.opay.offline.acquirer.sdk

import androidx.lifecycle.LiveData

import team.opay.offline.acquirer.base.http.liveQuery
import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction

class FeeDetailAction(private val request: FeeDetailRequest) :
    NetworkBoundAction<FeeDetailResp, FeeDetailResp>() {

    override fun createCall() =
        liveQuery(
            call = AgentApiHolder.api.queryAgentFeeDetail(request = request),
            extractor = FeeDetailExtractor.mapper
        )

    /**
     * Hands the FeeDetailResp on unchanged as the result.
     */
    override fun handleSuccessResponse(response: FeeDetailResp) = response;
}
