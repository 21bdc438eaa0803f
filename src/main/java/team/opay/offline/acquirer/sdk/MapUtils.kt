/*
 * Extension helpers that turn an agent address into map coordinates and check runtime permissions.
 */
package team.opay.offline.acquirer.sdk

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.Size
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.model.LatLng

fun AgentAddress.toLatLng(): LatLng {
    // Missing coordinates become 0.0.
    val lat = latitude ?: 0.0
    val lng = longitude ?: 0.0
    return LatLng(lat, lng)
}

fun Activity.hasPermissions(@Size(min = 1) vararg permission: String): Boolean {
    // Below API 23 permissions are granted at install, so this reports true.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        return true

    permission.forEach {
        if (ActivityCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED)
            return false
    }

    return true
}
