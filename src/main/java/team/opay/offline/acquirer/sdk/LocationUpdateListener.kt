/*
 * A callback interface that receives each Location passed to onLocationUpdate.
 */
package team.opay.offline.acquirer.sdk

import android.location.Location

interface LocationUpdateListener {

    fun onLocationUpdate(location: Location)

}
