/*
 * On an agent tap, centres the fragment's map on the agent at the current zoom level and marks it.
 * It then starts turn-by-turn navigation in Google Maps, or shows a toast if that app cannot take
 * the intent.
 */
package team.opay.offline.acquirer.sdk

import android.content.Intent
import android.net.Uri
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.internal.Logger
import team.opay.offline.acquirer.sdk.module.deposit.nearbyagents.NearbyAgentMapFragment

class MarkerNavigateHandler(
    private val fragment: NearbyAgentMapFragment
) : (AgentAddress) -> Unit {

    override fun invoke(agent: AgentAddress) {
        Logger.e("moveTo ${agent.toLatLng()} zoom=${fragment.mMap.cameraPosition.zoom.toInt()}")
        fragment.moveCameraTo(agent.toLatLng(), fragment.mMap.cameraPosition.zoom.toInt())
        fragment.showAgentMarker(agent.toLatLng())

        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("google.navigation:q=${agent.latitude},${agent.longitude}")
        )
        // Restricting the intent to the maps package makes resolveActivity return null when that
        // app is absent, which selects the toast branch.
        intent.setPackage("com.google.android.apps.maps")

        when {
            intent.resolveActivity(fragment.fragmentActivity.packageManager) == null ->
                showToast(fragment.appContext, R.string.map_not_installed)

            else -> fragment.startActivity(intent)
        }
    }
}
