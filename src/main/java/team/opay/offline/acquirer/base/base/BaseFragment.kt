package team.opay.offline.acquirer.base.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * With layoutId 0 the Fragment inflates nothing, so a subclass then builds its view itself.
 */
open class BaseFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId) {

    /**
     * Like requireContext, this throws when the fragment is not attached.
     */
    val appContext: Context
        get() = requireContext().applicationContext

    val fragmentActivity: FragmentActivity
        get() = requireActivity()

    /**
     * The handler is created on first use, and what it posts runs on the main thread.
     */
    val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** The fragment hidden by [addHideFragment] when this one was added; back shows it again. */
    var preFragment: Fragment? = null

    /**
     * Goes back one screen and returns true: with a [preFragment] it is shown again and this
     * fragment removed; otherwise the activity's back dispatcher runs (pops the back stack or
     * finishes the activity). Also called from code to mean "go back".
     */
    open fun onBackPressed(): Boolean {
        // A detached fragment has nothing to go back from, so it leaves back to the caller's
        // default handling.
        val activity = activity ?: return false
        val pre = preFragment
        if (pre != null) {
            activity.supportFragmentManager.beginTransaction()
                .show(pre)
                .remove(this)
                .commitAllowingStateLoss()
        } else {
            // The dispatcher does not call Activity.onBackPressed overrides, so BaseActivity does
            // not ask this fragment again.
            activity.onBackPressedDispatcher.onBackPressed()
        }
        return true
    }
}
