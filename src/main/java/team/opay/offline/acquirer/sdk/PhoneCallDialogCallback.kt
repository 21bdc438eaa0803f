/*
 * Handles the result of a dialog on the nearby agent map. On a positive answer it starts an
 * ACTION_CALL intent for the stored number's tel: URI; otherwise it does nothing.
 */
package team.opay.offline.acquirer.sdk

import android.content.Intent
import android.net.Uri

import team.opay.offline.acquirer.sdk.module.deposit.nearbyagents.NearbyAgentMapFragment

internal class PhoneCallDialogCallback(
    private val phoneNumber: String,
    private val fragment: NearbyAgentMapFragment
) : (Boolean) -> Unit {

    override fun invoke(isPositive: Boolean) {
        if (isPositive) {
            fragment.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
        }
    }
}
