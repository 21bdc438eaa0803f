// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK for Android), which needs
// Google Play services, absent on every machine here. It draws nothing: it keeps the markers, the
// camera and the style the SDK sets, and lets a test play a marker tap with clickMarker().
package com.google.android.gms.maps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Handed out by [SupportMapFragment.getMapAsync]; the SDK never constructs it.
 */
class GoogleMap internal constructor(private val context: Context) {

    /** Tap on a marker; returning true consumes it (no default camera move). */
    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    private val markerList = ArrayList<Marker>()
    private var markerClickListener: OnMarkerClickListener? = null

    /** Markers on the map, in the order they were added (a snapshot; removed markers are gone). */
    val markers: List<Marker>
        get() = markerList.toList()

    /** Where the camera looks; changed by [moveCamera] and by a tap the listener does not consume. */
    var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM)
        private set

    /**
     * The "my location" layer flag; only recorded. Turning it on without a location permission
     * throws a SecurityException.
     */
    var isMyLocationEnabled: Boolean = false
        set(value) {
            if (value && listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .none { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
            ) {
                throw SecurityException("The my-location layer needs a location permission")
            }
            field = value
        }

    /** The style last accepted by [setMapStyle]; null is the default look. */
    internal var mapStyle: MapStyleOptions? = null
        private set

    /**
     * Applies [style], or the default look for null. Returns false, keeping the current style,
     * when the style JSON is not a list of style rules.
     */
    fun setMapStyle(style: MapStyleOptions?): Boolean {
        if (style != null && !isValidStyle(style.json)) {
            return false
        }
        mapStyle = style
        return true
    }

    /** Moves the camera at once: the update's target, and its zoom when it has one. */
    fun moveCamera(update: CameraUpdate) {
        // Unlike the real map, whose zoom limits vary with map type and place, this stub always
        // clamps zoom to 2..21.
        val zoom = update.zoom?.coerceIn(MIN_ZOOM, MAX_ZOOM) ?: cameraPosition.zoom
        cameraPosition = CameraPosition(update.target, zoom)
    }

    /** Adds a marker built from [options], which must have a position. */
    fun addMarker(options: MarkerOptions): Marker? {
        val position = requireNotNull(options.latLng) { "MarkerOptions has no position" }
        val marker = Marker(this, position, options.iconDescriptor, options.zIndexValue)
        markerList.add(marker)
        return marker
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    /**
     * Plays a user's tap on [marker], which must be on this map: the click listener gets it, and
     * when there is none or it returns false the camera centres on the marker.
     * Returns whether the listener consumed the tap.
     */
    fun clickMarker(marker: Marker): Boolean {
        require(markerList.any { it === marker }) { "$marker is not on this map" }
        if (markerClickListener?.onMarkerClick(marker) == true) {
            return true
        }
        // Unlike the real map, an unconsumed tap here only centres the camera; no info window
        // opens.
        moveCamera(CameraUpdateFactory.newLatLng(marker.position))
        return false
    }

    internal fun removeMarker(marker: Marker) {
        markerList.removeAll { it === marker }
    }

    private fun isValidStyle(json: String): Boolean {
        return try {
            val rules = JSONArray(json)
            (0 until rules.length()).all { index ->
                val rule = rules.get(index) as? JSONObject ?: return@all false
                val stylers = rule.opt("stylers") ?: return@all true
                stylers is JSONArray && (0 until stylers.length()).all { stylers.get(it) is JSONObject }
            }
        } catch (e: JSONException) {
            false
        }
    }

    private companion object {
        // This stand-in's zoom range: a whole-world view up to street level.
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
    }
}
