/*
 * Casts a response's data to AgentConfigResp; null data gives null, and any other type makes the
 * cast throw.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.HttpResponse

object AgentConfigExtractor:(HttpResponse<*>)->AgentConfigResp?  {
    override fun invoke(response: HttpResponse<*>): AgentConfigResp? {
        return response.data as AgentConfigResp?
    }
}
