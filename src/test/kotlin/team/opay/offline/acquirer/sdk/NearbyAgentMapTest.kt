/*
 * Exercises the nearby agents map, NearbyAgentMapActivity with its NearbyAgentMapFragment, against
 * a BackendStub started before each test and stopped after it. setUp points the SDK at that
 * backend and enables the GPS provider. Each test then grants or denies fine location, feeds a
 * fixed GPS fix through locate, and opens the screen with openMap, which builds the data bundle
 * the activity reads. The first test follows markers, card scrolling, navigation and fees; the
 * second walks the ways the screen ends early: no map key, no permission, a permission taken back
 * on restore, no position, no agents and a failing backend.
 */
package team.opay.offline.acquirer.sdk

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import team.opay.offline.acquirer.backend.BackendStub
import team.opay.offline.acquirer.sdk.module.deposit.agent.FeeDetailFragment
import team.opay.offline.acquirer.sdk.module.deposit.nearbyagents.LocationFailedFragment
import team.opay.offline.acquirer.sdk.module.deposit.nearbyagents.NearbyAgentMapActivity
import team.opay.offline.acquirer.sdk.module.deposit.nearbyagents.NearbyAgentMapFragment

/** J15, the nearby agents map, on the map stand-in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NearbyAgentMapTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own BackendStub, started in
     * setUp and stopped in tearDown.
     */
    private val backend = BackendStub(Host.keys)
    private val locationManager get() = Host.app.getSystemService(LocationManager::class.java)

    @Before
    fun setUp() {
        backend.start()
        Host.init(backend = backend.baseUrl)
        // Enabled before any screen opens, because locate reports its fixes on the GPS provider.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun mapShowsTheAgentsAroundTheGivenAgentAndNavigatesToOne() {
        // Granting before openMap keeps the activity from asking for the permission, which the
        // second test shows it does otherwise.
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A fix before the screen opens gives it a last known position; the one sent while waiting
        // is the first update.
        locate()
        // The agent's coordinates differ from locate's 6.52, 3.38, so the camera check below can
        // tell which of the two the map centred on.
        val activity = openMap(AgentAddress(fullName = "Ibrahim Traders", userId = "A1009", latitude = 6.615, longitude = 3.33))
        val map = activity.mapFragment()
        // locate runs on every poll so an update arrives while waiting; 12 counts the fragment's
        // own agent markers, and the map below holds 13, those plus the selected marker.
        Host.idleUntil { locate(); map.markers.size == 12 }
        Host.settle(600) // the answers to both positions, the last known one and the first update
        assertEquals(13, map.mMap.markers.size) // one set of agents and the selected marker
        assertEquals(LatLng(6.615, 3.33), map.mMap.cameraPosition.target)
        assertEquals("Ibrahim Traders", activity.card(0).text(R.id.agentNameTv))

        // Marker 2 is paired with addressList[2] below, so the check relies on markers and
        // addresses sharing one order.
        val tapped = map.markers[2]
        map.mMap.clickMarker(tapped)
        assertEquals(tapped.position, map.mMap.markers.last().position) // the selected marker
        val third = map.agentAdapter.addressList[2]
        Host.idleUntil { activity.card(0).text(R.id.agentNameTv) == third.fullName } // the cards scrolled to it

        // No activity handles a navigation intent yet, so the first tap only shows the
        // not-installed toast.
        activity.card(0).requireViewById<View>(R.id.goHereBtn).performClick()
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.map_not_installed)))
        val maps = ComponentName("com.google.android.apps.maps", "Maps")
        // The added activity answers ACTION_VIEW with the default category and the
        // google.navigation scheme, so the second tap resolves to it.
        shadowOf(Host.app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(Host.app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation") })
        Host.settle(600)
        activity.card(0).requireViewById<View>(R.id.goHereBtn).performClick()
        // The started intent carries the tapped agent's latitude and longitude, not the device
        // position.
        assertEquals("google.navigation:q=${third.latitude},${third.longitude}", shadowOf(activity).nextStartedActivity.dataString)

        activity.card(0).requireViewById<View>(R.id.feeTv).performClick()
        // Tapping the fee text swaps the container's fragment for FeeDetailFragment.
        Host.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is FeeDetailFragment }
    }

    @Test
    fun aBlankKeyNoPermissionNoAgentsAndNoPositionEachEndTheirOwnWay() {
        // no map key: a toast, and the screen closes
        Host.init(mapKey = "", backend = backend.baseUrl)
        // setup runs create through resume, so the activity is already finishing when openMap
        // returns.
        val noKey = openMap()
        assertTrue(noKey.isFinishing)
        assertTrue(ShadowToast.showedToast(noKey.getString(R.string.set_up_your_keys)))
        // Restores the default map key for the rest of the test.
        Host.init(backend = backend.baseUrl)

        // no permission: the system prompt, no map, and none after a denial for good
        val denied = openMap()
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(denied).lastRequestedPermission.requestedPermissions)
        assertNull(denied.supportFragmentManager.findFragmentById(R.id.fragment_container))
        // The denial is fed straight into onRequestPermissionsResult with request code 1; the
        // container stays empty afterwards.
        denied.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        Host.settle(100)
        assertNull(denied.supportFragmentManager.findFragmentById(R.id.fragment_container))

        // a map restored after the permission was taken back shows no position layer
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Built without the data bundle, unlike openMap; no fix has been sent in this test, so the
        // map ends up showing LocationFailedFragment.
        val restored = Robolectric.buildActivity(NearbyAgentMapActivity::class.java, Intent(Host.app, NearbyAgentMapActivity::class.java)).setup()
        Host.idleUntil { restored.get().mapFragment().locationFailedFragment.isAdded }
        assertTrue(restored.get().mapFragment().mMap.isMyLocationEnabled)
        shadowOf(Host.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // recreate rebuilds the activity from saved state after the denial, and the restored map
        // must not turn the position layer back on.
        restored.recreate()
        Host.settle(100)
        assertFalse(restored.get().mapFragment().mMap.isMyLocationEnabled)

        // no position at all: LocationFailedFragment, whose cancel closes the screen
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Still no fix has been sent, so the map cannot find a position and adds
        // LocationFailedFragment.
        val lost = openMap()
        Host.idleUntil { lost.mapFragment().locationFailedFragment.isAdded }
        lost.mapFragment().locationFailedFragment.requireView().requireViewById<View>(R.id.cancel_button).performClick()
        assertTrue(lost.isFinishing)

        // no agents, then a failing backend: a toast each
        for ((condition, message) in listOf(
            FilterCondition(searchText = "nobody") to R.string.nba_agent_empty,
            FilterCondition() to R.string.something_went_wrong,
        )) {
            // The backend is stopped only before the second case; the empty search text case still
            // reaches a live backend.
            if (message == R.string.something_went_wrong) backend.stop()
            val activity = openMap(condition = condition)
            // Each poll sends a fix so the fragment has a position to search around; searchText
            // "nobody" gets an empty agent list.
            Host.idleUntil { locate(); ShadowToast.showedToast(activity.getString(message)) }
        }
    }

    /**
     * The fix is stamped with the current time and always lands at 6.52, 3.38.
     */
    private fun locate() = shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = 6.52
        it.longitude = 3.38
        it.time = System.currentTimeMillis()
    })

    /** Opens the map with the data bundle as AgentListFragment builds it. */
    private fun openMap(agent: AgentAddress? = null, condition: FilterCondition = FilterCondition()): NearbyAgentMapActivity {
        // The keys are used as they stand, "ke_agent" included; a null agent is stored as a null
        // Serializable.
        val data = Bundle().apply {
            putSerializable("key_condition", condition)
            putSerializable("ke_agent", agent)
        }
        // The bundle travels nested under the "data" extra, not as top-level extras.
        val intent = Intent(Host.app, NearbyAgentMapActivity::class.java).putExtra("data", data)
        return Robolectric.buildActivity(NearbyAgentMapActivity::class.java, intent).setup().get()
    }

    /**
     * The cast throws if the container holds another fragment or none, so callers use it only once
     * the map is shown.
     */
    private fun NearbyAgentMapActivity.mapFragment() =
        supportFragmentManager.findFragmentById(R.id.fragment_container) as NearbyAgentMapFragment

    /**
     * getChildAt counts laid-out children, so card(0) is the first visible card, which is how the
     * scroll to the tapped agent is detected.
     */
    private fun NearbyAgentMapActivity.card(index: Int): View =
        mapFragment().requireView().requireViewById<RecyclerView>(R.id.agent_list).getChildAt(index)

    private fun View.text(id: Int): String = requireViewById<TextView>(id).text.toString()
}
