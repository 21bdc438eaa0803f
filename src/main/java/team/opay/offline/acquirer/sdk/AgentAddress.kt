/*
 * Agent record that Gson reads through the SerializedName keys: address, name, mobile, user level
 * and id, two MoneyAmount values, and a distance and position. Every field is nullable; the
 * strings and amounts default to null and the three Double fields to 0.0.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import team.opay.offline.acquirer.base.base.amount.MoneyAmount

data class AgentAddress constructor(
    @SerializedName("address") val address : String? = null,
    @SerializedName("depositUpperLimit") val depositUpperLimit : MoneyAmount? = null,
    @SerializedName("feeRate") val feeRate : MoneyAmount? = null,
    @SerializedName("fullName") val fullName : String? = null,
    @SerializedName("mobile") val mobile : String? = null,
    @SerializedName("distance") val distance : Double? = 0.0,
    @SerializedName("latitude") val latitude : Double? = 0.0,
    @SerializedName("longitude") val longitude : Double? = 0.0,
    @SerializedName("userLevel") val userLevel : String? = null,
    @SerializedName("userId") val userId : String? = null
) : Serializable
