// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps SDK for Android), which
// needs Google Play services, absent on every machine here. Only what the SDK calls.
package com.google.android.gms.maps.model

/** Builder of a marker for GoogleMap.addMarker(); each setter returns this options object. */
class MarkerOptions {

    internal var latLng: LatLng? = null
        private set
    internal var iconDescriptor: BitmapDescriptor? = null
        private set
    internal var zIndexValue: Float = 0f
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { this.latLng = latLng }

    /** The marker image; null is the default pin. */
    fun icon(iconDescriptor: BitmapDescriptor?): MarkerOptions = apply { this.iconDescriptor = iconDescriptor }

    /** Drawing order: a marker with a higher z-index is drawn over the others. */
    fun zIndex(zIndex: Float): MarkerOptions = apply { this.zIndexValue = zIndex }
}
