/*
 * Callable that asks before dialling a phone number. Null or empty numbers are ignored. If
 * CALL_PHONE is not granted, it starts the fragment's permission launcher and returns without a
 * dialog. Otherwise it shows a confirm dialog with the message "call:<phone>", whose callback
 * DialPhoneCallback gets the number and the fragment.
 */
package team.opay.offline.acquirer.sdk

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import team.opay.offline.acquirer.base.base.AlertDialogFragment
import team.opay.offline.acquirer.base.base.DialogInfo
import team.opay.offline.acquirer.base.base.showDialogFragment
import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment

internal class CallPhoneDialogFunction(private val fragment: AgentListFragment) : (String?) -> Unit {

    override fun invoke(phone: String?) {
        if (phone.isNullOrEmpty()) {
            return
        }

        if (PackageManager.PERMISSION_DENIED == ActivityCompat.checkSelfPermission(fragment.appContext, Manifest.permission.CALL_PHONE)) {
            fragment.callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
            return
        }

        val dialogInfo = DialogInfo(
            title = "",
            message = "call:$phone",
            confirmText = fragment.getString(R.string.fmcg_sure),
            cancelText = fragment.getString(R.string.common_cancel)
        )
        val dialog = AlertDialogFragment.newInstance(dialogInfo).apply { setCallback(DialPhoneCallback(phone, fragment)) }
        fragment.showDialogFragment(dialog)
    }

}
