/*
 * Carries the filters, sort keys and paging for an agent list query. Each property maps to a JSON
 * key through its SerializedName annotation. Every criterion defaults to null, so a caller sets
 * only the ones it needs.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName
import team.opay.offline.acquirer.base.base.BaseRequest
import team.opay.offline.acquirer.base.base.amount.MoneyAmount

/**
 * The properties are var so a caller can fill in filters one at a time. Paging starts at page 1
 * with 20 entries per page unless changed.
 */
data class AgentListRequest(
    @field:SerializedName("latitude") var latitude: Double? = null,
    @field:SerializedName("longitude") var longitude: Double? = null,
    @field:SerializedName("startDistance") var startDistance: String? = null,
    @field:SerializedName("endDistance") var endDistance: String? = null,
    @field:SerializedName("lowerDeposit") var lowerDeposit: MoneyAmount? = null,
    @field:SerializedName("upperDeposit") var upperDeposit: MoneyAmount? = null,
    @field:SerializedName("userLevel") var userLevel: String? = null,
    @field:SerializedName("depositSort") var depositSort: String? = null,
    @field:SerializedName("feeRateSort") var feeRateSort: String? = null,
    @field:SerializedName("userLevelSort") var userLevelSort: String? = null,
    @field:SerializedName("distanceSort") var distanceSort: String? = null,
    @field:SerializedName("fullName") var fullName: String? = null,
    @field:SerializedName("pageIndex") var pageIndex: Int = 1,
    @field:SerializedName("pageSize") var pageSize: Int = 20,
) : BaseRequest() {

    /**
     * Replaces the generated data class toString. It lists every property in declaration order
     * under the label AgentListReq.
     */
    override fun toString(): String {
        return "AgentListReq(latitude=$latitude, longitude=$longitude, startDistance=$startDistance, " +
            "endDistance=$endDistance, lowerDeposit=$lowerDeposit, upperDeposit=$upperDeposit, " +
            "userLevel=$userLevel, depositSort=$depositSort, feeRateSort=$feeRateSort, " +
            "userLevelSort=$userLevelSort, distanceSort=$distanceSort, fullName=$fullName, " +
            "pageIndex=$pageIndex, pageSize=$pageSize)"
    }
}
