// Stand-in for com.google.android.gms.maps.model.CameraPosition (Google Maps SDK for Android), which
// needs Google Play services, absent on every machine here. Only what the SDK calls.
package com.google.android.gms.maps.model

/** Where the map's camera looks ([target]) and how close ([zoom]). */
data class CameraPosition(val target: LatLng, val zoom: Float)
