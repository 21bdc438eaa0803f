/*
 * Holds the agent-list filter choices and turns them into an AgentListRequest. The search text is
 * copied straight across. Each filter option's code is then parsed: ranges are written as
 * "low-high", the level is used as is, and the sort code picks which sort field is set.
 */
package team.opay.offline.acquirer.sdk

import java.io.Serializable
import team.opay.offline.acquirer.base.base.amount.MoneyAmount

data class FilterCondition(
    var searchText: String? = null,
    var agentLevel: AgentFilterDto? = null,
    var depositCap: AgentFilterDto? = null,
    var distance: AgentFilterDto? = null,
    var sort: AgentFilterDto? = null
) : Serializable {

    /**
     * Builds a new request on each call and sets only the fields whose filter has a usable code;
     * every other field keeps the request's default.
     */
    fun toAgentQuery(): AgentListRequest = AgentListRequest().also {

        it.fullName = searchText

        val distanceText = distance?.code
        if (distance != null && !distanceText.isNullOrEmpty()) {
            // For example "0-5" gives start "0" and end "5", "-5" gives only an end, "5" gives
            // only a start, and any parts after the second are ignored.
            val parts = distanceText.split("-")
            it.startDistance = parts.getOrNull(0)?.let { p -> p.ifEmpty { null } }
            it.endDistance = parts.getOrNull(1)?.let { p -> p.ifEmpty { null } }
        }

        val capText = depositCap?.code
        if (depositCap != null && !capText.isNullOrEmpty()) {
            val parts = capText.split("-")
            // Here `this` is the non-empty bound and `it` is the request, so "1000-5000" sets
            // lowerDeposit to MoneyAmount("1000") and upperDeposit to MoneyAmount("5000").
            parts.getOrNull(0)?.let { if (it.isNotEmpty()) it else null }?.apply {
                it.lowerDeposit = MoneyAmount(this)
            }
            parts.getOrNull(1)?.let { if (it.isNotEmpty()) it else null }?.apply {
                it.upperDeposit = MoneyAmount(this)
            }
        }

        // An empty or null level code is stored as null, not as an empty string.
        agentLevel?.apply { it.userLevel = if (code.isNullOrEmpty()) null else code }

        val sortCode = sort?.code
        // Each code sets exactly one sort field: codes 0 to 2 set their flag to "1", and 3 and 4
        // set the fee-rate order. Any other code, or no sort, leaves all sort fields unset.
        when (sortCode) {
            null -> {}
            /*距离排序 0*/"0" -> {
                it.distanceSort = "1"
            }
            /*等级 1*/"1" -> {
                it.userLevelSort = "1"
            }
            /*钱包余额 2*/"2" -> {
                it.depositSort = "1"
            }
            /*手续费 3*/"3" -> {
                it.feeRateSort = "asc"
            }
            /*手续费 4*/"4" -> {
                it.feeRateSort = "desc"
            }
        }
    }
}
