// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK for Android), which needs
// Google Play services, absent on every machine here. Only what the SDK calls, plus read-only
// icon and zIndex for tests.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

/** A marker on a [GoogleMap], made by GoogleMap.addMarker(). */
class Marker internal constructor(
    private val map: GoogleMap,
    val position: LatLng,
    val icon: BitmapDescriptor?,
    val zIndex: Float
) {
    /** Any object the caller attaches to the marker. */
    var tag: Any? = null

    var title: String? = null

    /** Takes the marker off its map; calling it again does nothing. */
    fun remove() {
        map.removeMarker(this)
    }

    override fun toString(): String = "Marker(position=$position, title=$title, tag=$tag)"
}
