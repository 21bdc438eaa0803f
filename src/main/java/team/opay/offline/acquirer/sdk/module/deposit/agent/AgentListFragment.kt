/*
 * Shows a paged list of deposit agents near the device's current position, filtered by distance,
 * agent level, deposit cap, sort order and search text. Filter picks, pull-to-refresh and the
 * keyboard's done action all go through checkLocation. checkLocation asks for fine-location
 * permission, shows a settings snackbar when no location provider is on, and otherwise asks
 * LocationService for a position. A position becomes a request built from filterCondition plus
 * coordinates, and a fresh Pager replaces the previously observed page stream that feeds
 * DepositAgentAdapter. filterCondition is the shared state read by each search and passed to the
 * map screen by openNearbyMap.
 */
package team.opay.offline.acquirer.sdk.module.deposit.agent

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.google.android.material.snackbar.Snackbar
import com.hi.dhl.binding.viewbind.FragmentViewBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.PagingResult
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.Logger
import team.opay.offline.acquirer.base.internal.actionDone
import team.opay.offline.acquirer.base.internal.hideKeyboard
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.sdk.AgentAddress
import team.opay.offline.acquirer.sdk.AgentConfigResource
import team.opay.offline.acquirer.sdk.AgentConfigResp
import team.opay.offline.acquirer.sdk.AgentFilterDto
import team.opay.offline.acquirer.sdk.AgentFilterPopup
import team.opay.offline.acquirer.sdk.AgentItemClickHandler
import team.opay.offline.acquirer.sdk.AgentListRequest
import team.opay.offline.acquirer.sdk.AgentListResourceHandler
import team.opay.offline.acquirer.sdk.CallPhoneDialogFunction
import team.opay.offline.acquirer.sdk.CashierViewModel
import team.opay.offline.acquirer.sdk.DepositAgentAdapter
import team.opay.offline.acquirer.sdk.FeeDetailNavigator
import team.opay.offline.acquirer.sdk.FilterCondition
import team.opay.offline.acquirer.sdk.FragmentAgentListBinding
import team.opay.offline.acquirer.sdk.LocationService
import team.opay.offline.acquirer.sdk.AgentListPagingSourceFactory
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.SpacingItemDecoration
import team.opay.offline.acquirer.sdk.module.deposit.nearbyagents.NearbyAgentMapActivity
import team.opay.offline.acquirer.sdk.module.deposit.nearbyagents.NearbyAgentMapFragment

class AgentListFragment : BaseFragment(R.layout.fragment_agent_list) {
    internal val binding by FragmentViewBinding(FragmentAgentListBinding::class.java, this)
    private val viewModel: CashierViewModel by activityViewModels()

    /**
     * Replaced on every search; the paging source factory receives the request built for that
     * search, so later edits to filterCondition do not reach a pager already running.
     */
    private var agentRequest: AgentListRequest = AgentListRequest()
    /**
     * Supplies the distance, level and deposit-cap options shown in the popup; while it is null,
     * those buttons pass null to setItems.
     */
    internal var agentConfig: AgentConfigResp? = null
    /**
     * Holds every filter choice and the search text; it is only read when a search starts, so
     * changes wait for the next search.
     */
    internal var filterCondition: FilterCondition = FilterCondition()

    /**
     * Built lazily because resolving the labels needs appContext; the ids are fixed strings in
     * display order, unlike the other option lists.
     */
    private val sortOptions: ArrayList<AgentFilterDto> by lazy {
        val ctx = appContext
        arrayListOf(
            AgentFilterDto("0", ctx.getString(R.string.fmcg_agent_sort_distance)),
            AgentFilterDto("1", ctx.getString(R.string.fmcg_agent_sort_level)),
            AgentFilterDto("2", ctx.getString(R.string.fmcg_agent_sort_deposit_cap)),
            AgentFilterDto("3", ctx.getString(R.string.fmcg_agent_sort_fee_asc)),
            AgentFilterDto("4", ctx.getString(R.string.fmcg_agent_sort_ee_desc)),
        )
    }

    /**
     * Each click callback is given this fragment; the adapter is first touched in onViewCreated,
     * when it is attached to the RecyclerView.
     */
    private val pagingAdapter: DepositAgentAdapter by lazy {
        DepositAgentAdapter().apply {
            onPhoneClick = CallPhoneDialogFunction(this@AgentListFragment)
            onFeeClick = FeeDetailNavigator(this@AgentListFragment)
            onItemClick = AgentItemClickHandler(this@AgentListFragment)
        }
    }

    /**
     * One popup is shared by all four filter buttons; each click rebinds its selection, items and
     * onSelect, so a pick always updates the button that last opened it.
     */
    private val filterPopup: AgentFilterPopup by lazy {
        AgentFilterPopup(appContext)
    }

    /**
     * True while the snackbar is showing because no provider was enabled; checkLocation clears it
     * once a provider is on.
     */
    private var isLocating = false

    /**
     * LENGTH_INDEFINITE keeps the snackbar up until it is dismissed in code; its action opens the
     * system location settings screen.
     */
    private val snackbar: Snackbar by lazy {
        Snackbar.make(
            binding.contentLayout,
            R.string.fmcg_open_location_tip,
            Snackbar.LENGTH_INDEFINITE,
        ).setAction(R.string.permission_dialog_settings) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    private val location: LocationService by lazy {
        LocationService(fragmentActivity.applicationContext)
    }

    /**
     * Registered as a field so registration happens while the fragment is constructed, before it
     * reaches STARTED, which the Activity Result API requires; its callback ignores the result.
     */
    internal val callPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * A grant goes straight to requestLocationUpdates without the provider check in checkLocation;
     * a denial only stops the refresh indicator.
     */
    private val refreshPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) requestLocationUpdates() else binding.swipeRefreshLayout.isRefreshing = false
        }

    /**
     * A null fix shows a toast, stops the refresh indicator and leaves the current list as it is.
     * A non-null fix starts a new search at that position.
     */
    private val onLocationResult: (Location?) -> Unit = {
        if (it == null) {
            showToast(appContext, R.string.nba_agent_location_failed)
            binding.swipeRefreshLayout.isRefreshing = false
        } else {
            searchNearbyAgents(it)
        }
    }

    // tracks whether startLocationUpdates has already been called
    private var hasRequestedLocation = false

    /**
     * Keeps the current search's LiveData so the next search can remove its observers before
     * attaching a new one.
     */
    private var agentPages: LiveData<PagingData<AgentAddress>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialised here, before onActivityCreated triggers the first checkLocation.
        location.init(fragmentActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.locationFilterButton.setBlockingOnClickListener {
            filterPopup.adapter.selected = filterCondition.distance
            // agentConfig stays null until the config response arrives.
            filterPopup.setItems(agentConfig?.distanceVoList)
            // A pick relabels the button, stores the choice and reruns the whole location and
            // search path.
            filterPopup.onSelect = {
                binding.locationFilterButton.text = it.name
                filterCondition.distance = it
                filterPopup.dismiss()
                checkLocationPermission()
            }
            // Anchored below the button with a vertical offset of 10.
            filterPopup.showAsDropDown(binding.locationFilterButton, 0, 10)
        }

        binding.agentLevelButton.setBlockingOnClickListener {
            filterPopup.adapter.selected = filterCondition.agentLevel
            filterPopup.setItems(agentConfig?.agentLevel)
            filterPopup.onSelect = {
                binding.agentLevelButton.text = it.name
                filterCondition.agentLevel = it
                filterPopup.dismiss()
                checkLocationPermission()
            }
            filterPopup.showAsDropDown(binding.agentLevelButton, 0, 10)
        }

        binding.depositCapButton.setBlockingOnClickListener {
            filterPopup.adapter.selected = filterCondition.depositCap
            filterPopup.setItems(agentConfig?.depositCapVoList)
            filterPopup.onSelect = {
                binding.depositCapButton.text = it.name
                filterCondition.depositCap = it
                filterPopup.dismiss()
                checkLocationPermission()
            }
            filterPopup.showAsDropDown(binding.depositCapButton, 0, 10)
        }

        binding.sortingButton.setBlockingOnClickListener {
            filterPopup.adapter.selected = filterCondition.sort
            filterPopup.setItems(sortOptions)
            filterPopup.onSelect = {
                binding.sortingButton.text = it.name
                filterCondition.sort = it
                filterPopup.dismiss()
                checkLocationPermission()
            }
            filterPopup.showAsDropDown(binding.sortingButton, 0, 10)
        }

        // Only the done action starts a search; typing alone just updates
        // filterCondition.searchText.
        binding.searchEdit.actionDone {
            checkLocation()
        }

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Stored on every edit, but it is only read when the next search builds its query.
                filterCondition.searchText = editable.toString()
            }
        })
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.mint)
        // Pull-to-refresh takes the same permission and provider path as a filter change.
        binding.swipeRefreshLayout.setOnRefreshListener { checkLocationPermission() }
        binding.recyclerView.adapter = pagingAdapter
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(0, 8, 0, 8),
        )

        binding.mapIcon.setBlockingOnClickListener {
            // A null agent opens the map with only the filter condition.
            openNearbyMap(null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The config is observed once per view; checkLocation then starts the first search without
        // waiting for it.
        AgentConfigResource(viewModel.repository).asLiveData()
            .addOneShotResourceObserver(viewLifecycleOwner, AgentListResourceHandler(this))
        checkLocation()
    }

    private fun checkLocation() {
        hideKeyboard(binding.searchEdit)
        val context = appContext
        // Example: permission granted, GPS off and network on means isNetworkEnabled is true, so a
        // location is requested; both off shows the snackbar instead.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val locationManager = context.getSystemService(
                android.content.Context.LOCATION_SERVICE
            ) as android.location.LocationManager
            val isGpsEnabled = locationManager
                .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
            val isNetworkEnabled = locationManager
                .isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)

            if (isGpsEnabled || isNetworkEnabled) {
                // A provider is now on, so the snackbar from an earlier attempt is removed.
                if (isLocating) {
                    isLocating = false
                    snackbar.dismiss()
                }
                requestLocationUpdates()
            } else {
                // No search will run, so the refresh spinner must be stopped here.
                binding.swipeRefreshLayout.isRefreshing = false
                isLocating = true
                snackbar.show()
            }
        } else {
            refreshPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    internal fun checkLocationPermission() {
        checkLocation()
    }

    private fun requestLocationUpdates() {
        // start location updates only once
        if (!hasRequestedLocation) {
            location.startLocationUpdates(fragmentActivity)
            hasRequestedLocation = true
        }
        // A fresh position is asked for on every call, and the result goes to onLocationResult.
        location.requestLocation(fragmentActivity, onLocationResult)
    }

    private fun searchNearbyAgents(location: Location) {
        // The spinner stays on until onPagingResult clears it.
        binding.swipeRefreshLayout.isRefreshing = true
        agentRequest = filterCondition.toAgentQuery().apply {
            this.latitude = location.latitude
            this.longitude = location.longitude
        }
        // The page size is 20 and the prefetch distance is 10, so the next page loads when the
        // list is 10 items from its end; initialLoadSize 20 makes the first load one page instead
        // of the default three pages (60 items).
        Pager(
            PagingConfig(
                20,
                10,
                enablePlaceholders = false,
                initialLoadSize = 20,
            ),
            pagingSourceFactory = AgentListPagingSourceFactory(agentRequest, ::onPagingResult),
        ).let { pager ->
            // The previous search's pages are no longer observed, so only the latest pager feeds
            // the list.
            agentPages?.removeObservers(viewLifecycleOwner)
            pager.flow.asLiveData().also { agentPages = it }.observe(viewLifecycleOwner) {
                Logger.i("submitData")
                // submitData is given the fragment's lifecycle, not the view's, while the observer
                // itself follows viewLifecycleOwner.
                pagingAdapter.submitData(lifecycle, it)
            }
        }
    }

    /**
     * Called by the paging source for each loaded page; switching to Dispatchers.Main lets the
     * spinner be changed from whatever thread delivers the result.
     */
    private fun onPagingResult(result: PagingResult<AgentAddress>) {
        Logger.i("onPagingResult -> page = ${result.page}, status = ${result.status}")
        // Results that arrive while the fragment is being removed or is detached are ignored.
        if (!isRemoving && !isDetached) {
            lifecycleScope.launch(Dispatchers.Main) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    internal fun openNearbyMap(item: AgentAddress?) {
        val activity = fragmentActivity
        val intent = Intent(activity, NearbyAgentMapActivity::class.java).apply {
            // The bundle travels under the "data" extra; both values are Serializable, and item is
            // null when the map icon was used.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val data = Bundle()
            data.putSerializable(NearbyAgentMapFragment.KEY_CONDITION, filterCondition)
            data.putSerializable(NearbyAgentMapFragment.KEY_AGENT, item)
            putExtra("data", data)
        }
        // fragmentActivity may be null, in which case nothing is started.
        activity?.startActivity(intent)
    }

    override fun onBackPressed(): Boolean {
        // The snackbar does not time out, so it is dismissed before the default back handling
        // decides the result.
        if (isLocating) {
            snackbar.dismiss()
        }
        return super.onBackPressed()
    }

    companion object
}
