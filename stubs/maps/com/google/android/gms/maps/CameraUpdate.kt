// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK for Android), which needs
// Google Play services, absent on every machine here. Only what the SDK calls.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

/**
 * A camera move made by [CameraUpdateFactory]: a new target, and a new zoom when [zoom] is set
 * (otherwise the map keeps its zoom). Applied by [GoogleMap.moveCamera].
 */
class CameraUpdate internal constructor(
    internal val target: LatLng,
    internal val zoom: Float?
) {
    override fun toString(): String = "CameraUpdate(target=$target, zoom=$zoom)"
}
