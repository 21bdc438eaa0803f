// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps SDK for Android), which
// needs Google Play services, absent on every machine here. Only what the SDK calls.
package com.google.android.gms.maps

/**
 * Receives the map from [SupportMapFragment.getMapAsync], on the main thread.
 */
fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
