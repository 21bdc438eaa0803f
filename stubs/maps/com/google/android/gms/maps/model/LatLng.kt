// Stand-in for com.google.android.gms.maps.model.LatLng (Google Maps SDK for Android), which needs
// Google Play services, absent on every machine here. Only what the SDK calls.
package com.google.android.gms.maps.model

/** A point on the map, in degrees. */
data class LatLng(val latitude: Double, val longitude: Double)
