/*
 * Supplies the device location, using Google Play services' fused provider when it is available
 * and the system LocationManager providers otherwise. requestLocation answers once, from a cached
 * fix or from the last known fix, and falls back to a read of the system providers that blocks for
 * up to one second. startLocationUpdates asks for live fixes. Both update listeners stop all
 * updates on the first fix, cache it in lastLocation, and pass it to every registered observer.
 * init must run first to create the fused client, because requestLocation reaches the fused client
 * only when one has been set.
 */
package team.opay.offline.acquirer.sdk

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.widget.Toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class LocationService @Inject constructor(
    private val context: Context
) {
    /**
     * Kept lazy so the system service is only looked up when a method first needs it.
     */
    private val locationManagerLazy = lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private val locationManager: LocationManager by locationManagerLazy

    /**
     * The most recent fix, shared by requestLocation and notifyLocation; once it is set,
     * requestLocation answers from it without a new lookup.
     */
    private var lastLocation: Location? = null

    /**
     * Set by init (or by BaseMapFragment); while it is null every fused call is skipped and only the
     * LocationManager path runs.
     */
    internal var fusedClient: FusedLocationProviderClient? = null

    /**
     * Works as a one-shot receiver: each delivered location first removes both fused and system
     * updates, then is passed on.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {

        override fun onLocationResult(result: LocationResult) {
            if (result == null) {
                Toast.makeText(context, R.string.nba_agent_location_failed, Toast.LENGTH_SHORT).show()
                return
            }
            result.locations.forEach { location ->
                stopLocationUpdates()
                notifyLocation(location)
            }
        }

        override fun onLocationAvailability(availability: LocationAvailability) {
            // When the fused provider reports that location is unavailable, the system providers
            // are asked for updates instead.
            if (availability?.isLocationAvailable == false) {
                startLocationManager()
            }
        }
    }

    /**
     * The LocationManager counterpart of locationCallback, with the same stop-then-notify
     * behaviour; provider status changes are not acted on.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(loc: Location) {
            stopLocationUpdates()
            notifyLocation(loc)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }

    /**
     * Without fine-location permission the callback gets null at once; otherwise the cached fix is
     * returned, or a fresh last-known lookup is made.
     */
    fun requestLocation(activity: Activity, callback: (Location?) -> Unit) {
        if (!activity.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            callback.invoke(null)
            return
        }
        if (lastLocation == null) {
            fetchFusedLastLocation { found ->
                lastLocation = found ?: lastLocation
                callback.invoke(found)
            }
        } else {
            callback.invoke(lastLocation)
        }
    }

    fun startLocationUpdates(activity: Activity) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        when (googleApiAvailability.isGooglePlayServicesAvailable(context)) {
            ConnectionResult.SUCCESS -> {
                // Asks for a fix about every 5 s (at most every 2.5 s), batched for up to 5 s, and
                // only after moving 500 m.
                val locationRequest = LocationRequest.create().apply {
                    interval = 5000
                    fastestInterval = 2500
                    maxWaitTime = 5000
                    smallestDisplacement = 500f
                }

                // If GPS is enabled, high accuracy is used; if only network is enabled, balanced
                // power is used; with neither, low power is used.
                locationRequest.priority = when {
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationRequest.PRIORITY_HIGH_ACCURACY
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    else -> LocationRequest.PRIORITY_LOW_POWER
                }

                if (activity.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    fusedClient?.requestLocationUpdates(locationRequest, locationCallback, null)
                }
            }
            else -> {
                // Without Play services the system LocationManager providers are used instead,
                // with the same permission check as the fused path.
                if (activity.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    startLocationManager()
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun stopLocationUpdates() {
        // Removes both the fused and the system listeners, so whichever path was started is
        // stopped.
        fusedClient?.removeLocationUpdates(locationCallback)
        locationManager.removeUpdates(locationListener)
    }

    @SuppressLint("MissingPermission")
    private fun fetchFusedLastLocation(block: (Location?) -> Unit) {
        // When fusedClient is null, nothing is scheduled and block is not called.
        fusedClient?.lastLocation?.apply {
            addOnSuccessListener { deliverLocation(it, block) }
            addOnFailureListener { fallbackLastLocation(block, it) }
        }
    }

    private fun fallbackLastLocation(block: (Location?) -> Unit, e: Exception) {
        // The exception is not inspected; any failure leads to the system-provider read.
        block(blockingLastLocation())
    }

    // Reads the last known location of the system providers, waiting at most one second.
    @SuppressLint("MissingPermission")
    private fun blockingLastLocation(): Location? {
        var location: Location? = null
        // The worker thread counts down in finally, so the wait ends early even if a provider call
        // throws.
        val latch = CountDownLatch(1)
        Thread {
            try {
                // Every enabled provider is queried in order and a later fix overwrites an earlier
                // one, so passive wins when it has one; a provider without a fix keeps the last.
                providers.forEach { p ->
                    if (locationManager.isProviderEnabled(p)) {
                        location = locationManager.getLastKnownLocation(p) ?: location
                    }
                }
            } catch (ignore: Throwable) {
            } finally {
                latch.countDown()
            }
        }.start()
        try {
            // If the one-second wait times out, whatever the thread has found so far is returned,
            // which may be null.
            latch.await(1, TimeUnit.SECONDS)
        } catch (ignore: Throwable) {
        }
        return location
    }

    @SuppressLint("MissingPermission")
    private fun startLocationManager() {
        // Registers the shared listener on every enabled provider with a 5 s, 500 m threshold; the
        // first fix from any of them stops all of them.
        providers.forEach { p ->
            if (locationManager.isProviderEnabled(p)) {
                locationManager.requestLocationUpdates(p, 5000, 500f, locationListener)
            }
        }
    }

    private fun deliverLocation(location: Location?, block: (Location?) -> Unit) {
        // A successful fused lookup that has no fix still falls back to the system providers.
        block.invoke(location ?: blockingLastLocation())
    }

    /**
     * A copy-on-write list, so an observer may register or unregister while notifyLocation is
     * iterating.
     */
    private val observers = CopyOnWriteArrayList<LocationUpdateListener>()

    fun registerLocationListener(listener: LocationUpdateListener) = observers.add(listener)

    fun unregisterLocationListener(listener: LocationUpdateListener) = observers.remove(listener)

    /** Sets up the fused client once; without Play services the system providers are used. */
    fun init(activity: Activity) {
        // Only the first call creates the client; later activities reuse it.
        if (fusedClient == null) fusedClient = LocationServices.getFusedLocationProviderClient(activity)
    }

    private fun notifyLocation(location: Location) {
        lastLocation = location
        observers.forEach {
            it.onLocationUpdate(location)
        }
    }

    companion object {

        /**
         * The order matters to blockingLastLocation, where a later provider's fix replaces an
         * earlier one.
         */
        private val providers = listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER
        )
    }
}
