/*
 * Base dialog and bottom sheet fragments with the same context and handler helpers as
 * BaseFragment, plus a two-button alert. AlertDialogFragment is built through newInstance, which
 * puts a Serializable DialogInfo into its arguments; onCreateDialog reads it back and sends each
 * button press to a callback that lives only in a field. A recreated fragment has no callback
 * until setCallback is called again, so until then its buttons only dismiss it.
 */
package team.opay.offline.acquirer.base.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

open class BaseDialogFragment : AppCompatDialogFragment() {

    val appContext: Context
        get() = requireContext().applicationContext

    val fragmentActivity: FragmentActivity
        get() = requireActivity()

    val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** Whether back and a touch outside cancel the dialog; applied as [isCancelable]. */
    open var supportBack: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once, in onCreate. A supportBack value set after that has no effect, so set or
        // override it before the fragment is shown.
        isCancelable = supportBack
    }
}

/** A dialog whose window fills the screen. */
open class BaseFullDialogFragment : BaseDialogFragment() {

    override fun onStart() {
        super.onStart()
        // This is done in onStart because the dialog already exists by then. The safe calls skip
        // it when there is no dialog or window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

open class BaseSheetFragment : BottomSheetDialogFragment() {

    val appContext: Context
        get() = requireContext().applicationContext

    val fragmentActivity: FragmentActivity
        get() = requireActivity()
}

data class DialogInfo(
    val title: String,
    val message: String,
    val confirmText: String,
    val cancelText: String
) : Serializable

/** Title, message and two buttons; the callback gets true for confirm and false for cancel. */
class AlertDialogFragment : BaseDialogFragment() {

    private var callback: ((Boolean) -> Unit)? = null

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    /**
     * getSerializable(String) is deprecated on newer APIs, and that is the only reason for the
     * suppression.
     */
    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the fragment was not made by newInstance, because requireArguments fails
        // without arguments and the cast fails on a missing entry.
        val info = requireArguments().getSerializable(KEY_INFO) as DialogInfo
        return AlertDialog.Builder(requireContext())
            .setTitle(info.title)
            .setMessage(info.message)
            .setPositiveButton(info.confirmText) { _, _ -> callback?.invoke(true) }
            .setNegativeButton(info.cancelText) { _, _ -> callback?.invoke(false) }
            .create()
    }

    companion object {
        private const val KEY_INFO = "key_dialog_info"

        fun newInstance(info: DialogInfo): AlertDialogFragment = AlertDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_INFO, info) }
        }
    }
}
