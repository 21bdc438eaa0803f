/*
 * Handles a tap on an agent's phone number. A null or empty number is ignored. A denied CALL_PHONE
 * permission launches the fragment's permission request. Otherwise a confirm dialog is shown, and
 * its PhoneCallDialogCallback receives the number and the fragment.
 */
package team.opay.offline.acquirer.sdk

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import team.opay.offline.acquirer.base.base.AlertDialogFragment
import team.opay.offline.acquirer.base.base.DialogInfo
import team.opay.offline.acquirer.base.base.showDialogFragment
import team.opay.offline.acquirer.sdk.module.deposit.nearbyagents.NearbyAgentMapFragment

internal class CallPhoneDialogRef(val fragment: NearbyAgentMapFragment) : (String?) -> Unit {
    override fun invoke(phone: String?) {
        if (phone.isNullOrEmpty()) return
        val permissionResult = ActivityCompat.checkSelfPermission(
            fragment.appContext,
            Manifest.permission.CALL_PHONE
        )
        // This branch only requests the permission; no dialog is shown in the same call.
        if (PackageManager.PERMISSION_DENIED == permissionResult) {
            fragment.permissionLauncher.launch(Manifest.permission.CALL_PHONE)
        } else {
            val message = "call:$phone"
            // The title is left empty; the confirm and cancel labels come from string resources.
            val dialogInfo = DialogInfo(
                "",
                message,
                fragment.getString(R.string.fmcg_sure),
                fragment.getString(R.string.common_cancel)
            )
            val dialog = AlertDialogFragment.newInstance(dialogInfo)
            dialog.setCallback(PhoneCallDialogCallback(phone, fragment))
            fragment.showDialogFragment(dialog)
        }
    }
}
