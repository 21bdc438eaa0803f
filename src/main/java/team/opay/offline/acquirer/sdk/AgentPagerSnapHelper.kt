/*
 * Snaps a paged agent list one page at a time, keeping the target that PagerSnapHelper chooses and
 * only logging it.
 */
package team.opay.offline.acquirer.sdk

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import team.opay.offline.acquirer.base.internal.Logger
import team.opay.offline.acquirer.sdk.module.deposit.nearbyagents.AgentPagerLayoutManager

class AgentPagerSnapHelper(val manager: AgentPagerLayoutManager) : PagerSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        // The position comes unchanged from PagerSnapHelper, including RecyclerView.NO_POSITION
        // when it finds no target.
        val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        Logger.i("findTargetSnapPosition -> position = $position")
        return position
    }
}
