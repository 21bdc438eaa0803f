/*
 * Carries a result's status, message and code as Serializable strings.
 */
package team.opay.offline.acquirer.sdk

import java.io.Serializable

data class ResultInfo(val status: String, val message: String, val code: String) : Serializable
