package team.opay.offline.acquirer.sdk

import android.location.Location

import team.opay.offline.acquirer.base.base.showDialogFragment
import team.opay.offline.acquirer.base.internal.CommonStorage
import team.opay.offline.acquirer.base.internal.Logger
import team.opay.offline.acquirer.sdk.module.deposit.nearbyagents.BaseMapFragment

class LocationAvailabilityCallback(
    private val callback: ((location: Location) -> Unit)?,
    private val fragment: BaseMapFragment
) : Function1<Location?, Unit> {

    override fun invoke(location: Location?) {
        Logger.i("getLocationAvailability latitude = ${location?.latitude}, longitude = ${location?.longitude}")
        if (location != null) {
            // The caller is notified before the location is cached on the fragment and in storage.
            callback?.invoke(location)
            fragment.lastLocation = location
            // Stored as "latitude,longitude", for example "6.5,3.3".
            CommonStorage.lastKnownLocation = "${location.latitude},${location.longitude}"
        } else {
            // A null location shows the failure dialog and leaves the previous stored location as
            // it was; a fragment already gone (e.g. the screen was recreated meanwhile) shows none.
            if (fragment.isAdded) fragment.showDialogFragment(fragment.locationFailedFragment)
        }
    }
}
