/*
 * A serializable code-and-name pair that Gson maps to and from JSON, used as one filter option.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AgentFilterDto(
    @SerializedName("code")
    val code: String? = null,

    @SerializedName("name")
    val name: String? = null
) : Serializable
