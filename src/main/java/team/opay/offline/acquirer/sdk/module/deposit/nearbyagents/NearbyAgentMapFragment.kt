/*
 * A map screen that lists deposit agents around a preselected agent or around the device's
 * location. onCreate reads a filter condition and an optional agent from the arguments.
 * onActivityCreated places mapFragment and wires the horizontal agent list. On each location
 * report, the camera moves, one selected marker is drawn at the camera target, and an agent query
 * built from the condition is observed through NearbyAgentsResultHandler. Tapping a marker scrolls
 * the list to the index in the marker's tag and moves the selected marker there.
 */
package team.opay.offline.acquirer.sdk.module.deposit.nearbyagents

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.replaceFragment
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.sdk.AgentAddress
import team.opay.offline.acquirer.sdk.AgentAddressAdapter
import team.opay.offline.acquirer.sdk.AgentItemDecoration
import team.opay.offline.acquirer.sdk.CallPhoneDialogRef
import team.opay.offline.acquirer.sdk.CashierViewModel
import team.opay.offline.acquirer.sdk.DepositAgentListAction
import team.opay.offline.acquirer.sdk.FeeDetailRef
import team.opay.offline.acquirer.sdk.FilterCondition
import team.opay.offline.acquirer.sdk.MarkerNavigateHandler
import team.opay.offline.acquirer.sdk.NearbyAgentBinding
import team.opay.offline.acquirer.sdk.NearbyAgentsResultHandler
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.toLatLng

class NearbyAgentMapFragment : BaseMapFragment(R.layout.fragment_nearby_agent) {

    internal val binding by FragmentViewBinding(NearbyAgentBinding::class.java, this)
    private val viewModel: CashierViewModel by activityViewModels()

    /**
     * The drawable is decoded and scaled to 120x120 pixels only on first use. Passing filter=false
     * scales it with nearest-neighbour sampling.
     */
    internal val normalMarkerIcon: BitmapDescriptor by lazy {
        val resources = appContext.resources
        val drawable = R.drawable.ic_nba_agent_marker
        val bitmap = BitmapFactory.decodeResource(resources, drawable)
        BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, 120, 120, false))
    }
    /**
     * This is the icon that showAgentMarker uses; it is built the same way as the normal icon.
     */
    private val selectedMarkerIcon: BitmapDescriptor by lazy {
        val resources = appContext.resources
        val drawable = R.drawable.ic_nba_agent_marker_selected
        val bitmap = BitmapFactory.decodeResource(resources, drawable)
        BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, 120, 120, false))
    }

    /**
     * Activity-result launchers must be registered before the fragment is started, so this is set
     * up at construction. Results are passed to onPermissionResult.
     */
    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onPermissionResult)

    private var condition: FilterCondition = FilterCondition()
    internal var agentInfo: AgentAddress? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a value of the wrong type fall back to a default FilterCondition. A
        // missing agent leaves agentInfo null, and the screen then centres on the device.
        condition =
            arguments?.getSerializable(KEY_CONDITION) as? FilterCondition ?: FilterCondition()
        agentInfo = arguments?.getSerializable(KEY_AGENT) as? AgentAddress
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        fragmentActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        replaceFragment(fragmentActivity, R.id.fragment_customer_map, mapFragment)

        binding.agentList.layoutManager = AgentPagerLayoutManager(fragmentActivity, RecyclerView.HORIZONTAL, false)
        binding.agentList.addItemDecoration(AgentItemDecoration())
        binding.agentList.adapter = adapter
    }

    override fun onLocationChanged(location: Location) {
        // A preselected agent takes priority for the camera. Otherwise the camera zooms to level
        // 15 on lastLocation, not on the location argument; when lastLocation is null the camera
        // stays where it is.
        if (agentInfo != null) {
            moveCameraTo(agentInfo!!.toLatLng())
        } else {
            lastLocation?.let { moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 15F)) }
        }

        // The map's current camera target becomes the initially selected position.
        showAgentMarker(mMap.cameraPosition.target) // init select state
        // The query coordinates follow the same choice as the camera. For example, with agentInfo
        // at latitude 6.5 and longitude 3.3, the request uses 6.5 and 3.3 whatever the device
        // reports.
        val request = condition.toAgentQuery().apply {
            if (agentInfo != null) {
                latitude = agentInfo!!.latitude
                longitude = agentInfo!!.longitude
            } else {
                latitude = location.latitude
                longitude = location.longitude
            }
        }

        // Every location report starts a new query. This fragment is the lifecycle owner that the
        // result observer is bound to.
        DepositAgentListAction(request)
            .asLiveData()
            .addOneShotResourceObserver(this, NearbyAgentsResultHandler(this))
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        mMap.setOnMarkerClickListener(this::onMarkerClick)
    }

    private fun onPermissionResult(granted: Boolean) {

    }

    /**
     * Returning true consumes the tap, so the map's default marker handling (info window and
     * centring) does not run.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        // The marker's tag is read as the agent's list position; a missing tag or one that is not
        // an Int scrolls to position 1.
        binding.agentList.smoothScrollToPosition(marker.tag as? Int ?: 1)
        showAgentMarker(marker.position)
        return true
    }

    /**
     * Created lazily with an empty list. Each click handler receives this fragment so it can reach
     * the binding, the map and the adapter.
     */
    private val adapter: AgentAddressAdapter by lazy {
        AgentAddressAdapter(mutableListOf()).apply {
            onItemClick = MarkerNavigateHandler(this@NearbyAgentMapFragment)
            onPhoneClick = CallPhoneDialogRef(this@NearbyAgentMapFragment)
            onDetailClick = FeeDetailRef(this@NearbyAgentMapFragment)
        }
    }
    /**
     * Gives other classes read-only access to the private lazy adapter.
     */
    val agentAdapter: AgentAddressAdapter get() = adapter

    private var selectedMarker: Marker? = null
    /**
     * The new marker is added before the old one is removed, so only the latest selected marker is
     * kept. zIndex 5 draws it above markers that have a lower z-index.
     */
    internal fun showAgentMarker(position: LatLng) {
        val option = MarkerOptions()
            .icon(selectedMarkerIcon) // 只显示选中状态
            .position(position)
            .zIndex(5F)

        val tempMarker = mMap.addMarker(option)
        selectedMarker?.remove()
        selectedMarker = tempMarker
    }

    companion object {

        const val KEY_CONDITION = "key_condition"
        /**
         * Callers must put the condition and the agent into the arguments bundle under exactly
         * these strings.
         */
        const val KEY_AGENT = "ke_agent"
    }
}
