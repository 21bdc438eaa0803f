/*
 * Gson-mapped agent configuration made of three optional AgentFilterDto lists, for agent level,
 * deposit cap and distance; each defaults to null.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class AgentConfigResp(
    @SerializedName("agentLevel")
    val agentLevel: List<AgentFilterDto>? = null,
    @SerializedName("depositCapVoList")
    val depositCapVoList: List<AgentFilterDto>? = null,
    @SerializedName("distanceVoList")
    val distanceVoList: List<AgentFilterDto>? = null
)
