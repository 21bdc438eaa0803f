/*
 * Gson model of a reply holding a list of agent addresses; agentResponseList is null when the JSON
 * lacks that key.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class AgentListResponse(
    @SerializedName("agentResponseList")
    val agentResponseList: ArrayList<AgentAddress>? = null
) {
    override fun toString(): String = "AgentListResp(agentResponseList=$agentResponseList)"
}
