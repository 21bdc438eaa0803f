/*
 * An abstract fragment sets up a Google map and device location for its subclasses.
 * onActivityCreated registers a location listener on a LocationService, initializes Places, and
 * requests the map asynchronously. When onMapReady fires, it styles the map, and only for
 * NearbyAgentMapFragment it checks or requests fine-location permission before turning on location
 * updates. Each update is saved in lastLocation and CommonStorage and then handed to the subclass
 * through onLocationChanged. onDestroy removes the listener and stops updates.
 */
package team.opay.offline.acquirer.sdk.module.deposit.nearbyagents

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.Places
import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.http.interceptor.HttpSecret
import team.opay.offline.acquirer.base.internal.CommonStorage
import team.opay.offline.acquirer.base.internal.Logger
import team.opay.offline.acquirer.sdk.LocationAvailabilityCallback
import team.opay.offline.acquirer.sdk.LocationUpdateListener
import team.opay.offline.acquirer.sdk.LocationService
import team.opay.offline.acquirer.sdk.MapFragmentLocationAction
import team.opay.offline.acquirer.sdk.R


abstract class BaseMapFragment(@LayoutRes contentLayoutId: Int) :
    BaseFragment(contentLayoutId), OnMapReadyCallback {

    private val DEFAULT_LATLNG = LatLng(6.5213570, 3.3806280)
    private val marker by lazy { BitmapDescriptorFactory.fromResource(R.drawable.ic_nba_agent_marker) }

    internal val locationFailedFragment by lazy {
        LocationFailedFragment().apply {
            dismissCallback = MapFragmentLocationAction(this@BaseMapFragment)
        }
    }

    internal val mapFragment: SupportMapFragment by lazy {
        SupportMapFragment()
    }

    /**
     * The service is built lazily from the application context, so it does not hold the activity.
     */
    internal val locationClient by lazy { LocationService(fragmentActivity.applicationContext) }
    /**
     * The map is set only in onMapReady, so moveCamera or the location calls used before then
     * throw UninitializedPropertyAccessException.
     */
    lateinit var mMap: GoogleMap
    private var locationPermissionGranted = false
    internal var lastLocation: Location? = null
    val markers: MutableList<Marker> = mutableListOf()
    /**
     * For a location with latitude 1.5 and longitude 2.25, this stores "1.5,2.25" as the last
     * known location before calling onLocationChanged.
     */
    private val locationListener = object : LocationUpdateListener {
        override fun onLocationUpdate(location: Location) {
            Logger.i("onLocationResult lastKnownLocation=$lastLocation")
            lastLocation = location
            CommonStorage.lastKnownLocation = "${location.latitude},${location.longitude}"
            onLocationChanged(location)
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = fragmentActivity
        // An existing fused client is kept, and one is created only when the service has none yet.
        if (locationClient.fusedClient == null) {
            locationClient.fusedClient = LocationServices.getFusedLocationProviderClient(context)
        }
        val activity = fragmentActivity
        // The listener is registered before the map is requested, so updates started from
        // onMapReady already reach it.
        locationClient.registerLocationListener(locationListener)
        Places.initialize(activity, HttpSecret.mapKey)
        Places.createClient(activity)
        LocationServices.getFusedLocationProviderClient(activity)
        mapFragment.getMapAsync(this)
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Only NearbyAgentMapFragment shows its own position and asks for location permission;
        // other subclasses get a map with no location layer. The layer is turned on in
        // requestLocationUpdates, once the permission is granted.
        // setMapStyle returns false when the style JSON cannot be parsed, and the map then keeps
        // its default look.
        if (!mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(fragmentActivity, R.raw.style_json))) {
            Log.e("BaseMapFragment", "Style parsing failed.")
        }

        when (this) {
            is NearbyAgentMapFragment -> {
                if (ContextCompat.checkSelfPermission(
                        fragmentActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    locationPermissionGranted = true
                    requestLocationUpdates()
                } else {
                    // no permission granted
                    val permissionList = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                    // Request code 1 must match the code that onRequestPermissionsResult checks.
                    requestPermissions(permissionList, 1)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // The flag is cleared first, so any request code other than 1, an empty result, or a
        // denial leaves location off.
        locationPermissionGranted = false
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        locationPermissionGranted = true
                        requestLocationUpdates()
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        try {
            if (locationPermissionGranted) {
                // Enabling the location layer throws SecurityException without permission, which
                // is why this block catches it.
                mMap.isMyLocationEnabled = true
                // The two calls start continuous updates and then, if no location has arrived yet,
                // ask once more for a single location with no callback.
                requestLocationUpdates(true)
                requestLocationUpdates(false)
            }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        }
    }

    /**
     * With startUpdates true, continuous updates start. With false, a single request goes out only
     * while lastLocation is null, and LocationAvailabilityCallback receives the optional callback
     * together with this fragment.
     */
    protected fun requestLocationUpdates(startUpdates: Boolean = true, callback: (Location.() -> Unit)? = null) {
        if (startUpdates) {
            locationClient.startLocationUpdates(fragmentActivity)
        } else if (lastLocation == null) {
            Logger.i("getLocationAvailability")
            locationClient.requestLocation(fragmentActivity, LocationAvailabilityCallback(callback, this))
        }
    }

    protected fun moveCamera(update: CameraUpdate?) {
        // A null update is ignored, so the camera stays where it was.
        update ?: return
        mMap.moveCamera(update)
    }

    fun moveCameraTo(latLng: LatLng, zoom: Int? = null) {
        // With no zoom, the default is 15, so moveCameraTo(p) and moveCameraTo(p, 15) frame the
        // map the same way, and moveCameraTo(p, 12) zooms to 12F.
        if (zoom == null) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), 15F))
        } else {
            moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), zoom.toFloat()))
        }
    }

    /**
     * Subclasses receive each update here only after lastLocation and CommonStorage have been set.
     */
    abstract fun onLocationChanged(location: Location)

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registration made in onActivityCreated and halts updates started by
        // requestLocationUpdates.
        locationClient.unregisterLocationListener(locationListener)
        locationClient.stopLocationUpdates()
    }
}
