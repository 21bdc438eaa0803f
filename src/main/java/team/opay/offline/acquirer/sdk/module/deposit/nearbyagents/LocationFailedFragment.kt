/*
 * A dialog with two buttons that both block repeated clicks. Confirm runs the optional
 * dismissCallback set by the host, then dismisses the dialog. Cancel dismisses the dialog and also
 * finishes the hosting activity.
 */
package team.opay.offline.acquirer.sdk.module.deposit.nearbyagents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseDialogFragment
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.sdk.NbaAgentLocationFailedBinding
import team.opay.offline.acquirer.sdk.R

class LocationFailedFragment : BaseDialogFragment() {

    /**
     * The binding is tied to the view inflated in onCreateView, so it can only be read from
     * onViewCreated onward.
     */
    private val binding by FragmentViewBinding(NbaAgentLocationFailedBinding::class.java, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.nba_agent_location_failed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.confirmButton.setBlockingOnClickListener {
            // The callback runs before dismiss(), while the dialog is still attached; when no
            // callback was set, confirm only closes the dialog.
            dismissCallback?.invoke()
            dismiss()
        }

        binding.cancelButton.setBlockingOnClickListener {
            dismiss()
            activity?.finish()
        }
    }

    /**
     * The host assigns this before showing the dialog; it stays null otherwise.
     */
    var dismissCallback: (() -> Unit)? = null

    override var supportBack: Boolean = true

    companion object
}
