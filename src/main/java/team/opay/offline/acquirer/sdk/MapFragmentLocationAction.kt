/*
 * Requests a location for the map fragment, passing no extra callback, so a result only updates
 * the stored location or shows the failure dialog.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.deposit.nearbyagents.BaseMapFragment

class MapFragmentLocationAction(
    private val fragment: BaseMapFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.locationClient.requestLocation(fragment.fragmentActivity, LocationAvailabilityCallback(null, fragment))
    }
}
