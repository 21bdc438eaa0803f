/*
 * Builds a new AgentListPagingSource on each call, reusing the same request and callback with
 * AgentApiHolder.api.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.PagingResult

class AgentListPagingSourceFactory(val request:AgentListRequest,val callback:(PagingResult<AgentAddress>)->Unit):()->AgentListPagingSource  {
    override fun invoke(): AgentListPagingSource {
        return AgentListPagingSource(AgentApiHolder.api, request, callback)
    }
}
