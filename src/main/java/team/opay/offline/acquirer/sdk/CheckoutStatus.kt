/*
 * Serializable entry read from JSON, holding a code and its codeName; both may be null.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckoutStatus(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("codeName")
    val codeName: String? = null
) : Serializable
