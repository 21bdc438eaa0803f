package team.opay.offline.acquirer.sdk

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import team.opay.offline.acquirer.base.base.dp2px

/**
 * Space around each item, in dp.
 */
open class SpacingItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Values are converted on every call, e.g. 8 dp becomes 8 × density px. Every item gets
        // the same offsets, the first and last included.
        outRect.set(dp2px(left), dp2px(top), dp2px(right), dp2px(bottom))
    }
}

/** 8 dp between the rows of a vertical list. */
class SpacingDecoration : SpacingItemDecoration(0, 0, 0, 8)

/** 8 dp on both sides of each card of a horizontal list. */
class AgentItemDecoration : SpacingItemDecoration(8, 0, 8, 0)
