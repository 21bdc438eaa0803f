/*
 * Returns the agentResponseList of a response's AgentListResponse data; null data or a null list
 * gives null.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.HttpResponse

object AgentListExtractor : (HttpResponse<*>) -> ArrayList<AgentAddress>? {
    override fun invoke(response: HttpResponse<*>): ArrayList<AgentAddress>? {
        return (response.data as AgentListResponse?)?.agentResponseList
    }
}
