package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.arch.ApiResponse
import androidx.lifecycle.LiveData
import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

class DepositAgentListAction(
    private val request: AgentListRequest
) : NetworkBoundAction<ArrayList<AgentAddress>, ArrayList<AgentAddress>>() {

    /**
     * The request given to the constructor is the body; the call is made through
     * AgentApiHolder.api.
     */
    override fun createCall(): LiveData<ApiResponse<ArrayList<AgentAddress>>> =
        liveQuery(
            call = AgentApiHolder.api.queryAgentPosition(request),
            extractor = AgentListExtractor
        )

    /**
     * The list goes through unchanged, and AgentListExtractor may already have produced null.
     */
    override fun handleSuccessResponse(response: ArrayList<AgentAddress>): ArrayList<AgentAddress>? =
        response
}
