/*
 * A LinearLayoutManager hands itself to an AgentPagerSnapHelper and attaches that helper to each
 * RecyclerView it joins once that RecyclerView is in a window. It only adds logging of each
 * scroll-state change.
 */
package team.opay.offline.acquirer.sdk.module.deposit.nearbyagents

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import team.opay.offline.acquirer.base.internal.Logger
import team.opay.offline.acquirer.sdk.AgentPagerSnapHelper

class AgentPagerLayoutManager : LinearLayoutManager {

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )


    /**
     * The helper is built when the manager is constructed, but it has no effect until
     * onAttachedToWindow attaches it.
     */
    private val snapHelper = AgentPagerSnapHelper(this)

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        Logger.i("state = $state")
    }
}
