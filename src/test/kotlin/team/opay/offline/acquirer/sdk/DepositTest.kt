/*
 * Tests the deposit screen, the nearby agent list with its filters, search and call flow, and the
 * fee detail screen. setUp starts a BackendStub and points Host at it before each test, and
 * tearDown stops it. Agent searches need a device position, so locateAt enables GPS in the shadow
 * LocationManager and pushes a fix. openAgentList grants location permission, opens deposit in
 * courier mode, waits for the refer code and taps nearby. The extension helpers read from whatever
 * fragment fills fragment_container, so assertions follow the screen currently on top.
 */
package team.opay.offline.acquirer.sdk

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import team.opay.offline.acquirer.backend.BackendStub
import team.opay.offline.acquirer.base.base.amount.MoneyAmount
import team.opay.offline.acquirer.sdk.module.AcquirerActivity
import team.opay.offline.acquirer.sdk.module.deposit.DepositFragment
import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment
import team.opay.offline.acquirer.sdk.module.deposit.agent.FeeDetailFragment
import team.opay.offline.acquirer.sdk.module.deposit.nearbyagents.NearbyAgentMapActivity

/** J12 deposit, J13 agent list and J14 fee detail, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DepositTest {
    /**
     * Created here but started in setUp, so each test gets a new, started server.
     */
    private val backend = BackendStub(Host.keys)

    @Before
    fun setUp() {
        backend.start()
        Host.init(backend = backend.baseUrl)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun depositShowsTheReferCodeAndNearbyOpensTheAgentList() {
        // The user mode shows the deposit amount, which is checked below.
        val activity = Host.open("opay://acquirer/main/deposit?user=user", INFO).get()
        Host.idleUntil { activity.text(R.id.depositCode).isNotEmpty() }

        // The refer code shown is that of the single order this screen created.
        assertEquals(backend.orders.single().referCode, activity.text(R.id.depositCode))
        assertEquals("This code is valid for 30 minutes", activity.text(R.id.depositTimeTip))
        // The amount prints with two decimals and no currency sign.
        assertEquals("1,500.00", activity.text(R.id.depositAmount))
        val instructions = activity.requireViewById<RecyclerView>(R.id.depositInstructions)
        assertEquals(View.VISIBLE, instructions.visibility)
        assertEquals(2, instructions.childCount) // both rows laid out

        // Nearby puts the agent list on top and hides the deposit fragment without removing it.
        // Back pops the list and shows the same deposit fragment again.
        activity.requireViewById<View>(R.id.depositMapNearbyTitle).performClick()
        Host.idleUntil { activity.top() is AgentListFragment }
        val deposit = activity.supportFragmentManager.fragments.first { it is DepositFragment }
        assertTrue(deposit.isHidden)
        activity.onBackPressed()
        Host.idleUntil { activity.top() is DepositFragment }
        assertTrue(deposit.isVisible)
    }

    @Test
    fun agentListSearchesAroundThePositionCallsAnAgentAndOpensItsMap() {
        locateAt(6.6018, 3.3515) // at Adeyemi Stores
        val activity = openAgentList()
        val row = activity.row(0)
        // A row shows name, phone, address, deposit cap and fee. The cap and fee are in naira with
        // separators and two decimals.
        assertEquals(
            listOf("Adeyemi Stores", "08031230001", "12 Allen Avenue, Ikeja", "₦1,000,000.00", "₦50.00"),
            listOf(R.id.agentNameTv, R.id.phoneNumberTv, R.id.merchantAddressTv, R.id.depositCapTv, R.id.feeTv)
                .map { row.requireViewById<TextView>(it).text.toString() },
        )

        // Without CALL_PHONE, a tap only asks for the permission. After granting it and waiting
        // 600 ms for the click guard, a second tap shows a dialog, and its positive button starts
        // ACTION_CALL with a tel: URI.
        row.requireViewById<View>(R.id.phoneNumberTv).performClick()
        assertTrue(Manifest.permission.CALL_PHONE in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        shadowOf(activity).nextStartedActivity // the system's permission prompt
        shadowOf(Host.app).grantPermissions(Manifest.permission.CALL_PHONE)
        Host.settle(600)
        row.requireViewById<View>(R.id.phoneNumberTv).performClick()
        Host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:08031230001", call.dataString)

        // Tapping the row opens NearbyAgentMapActivity. It passes the agent as a Serializable
        // under "ke_agent" inside the "data" bundle.
        row.performClick()
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(NearbyAgentMapActivity::class.java.name, map.component!!.className)
        val agent = map.getBundleExtra("data")!!.getSerializable("ke_agent") as AgentAddress
        assertEquals("A1001", agent.userId)
    }

    @Test
    fun feeDetailShowsTheTiersOfTheAgent() {
        locateAt(6.6018, 3.3515)
        val activity = openAgentList()
        // The fee opens FeeDetailFragment with three tiers: below 5,000, from 5,000 to 20,000, and
        // above 20,000. Each tier has its own fee.
        activity.row(0).requireViewById<View>(R.id.feeTv).performClick()
        Host.idleUntil { (activity.top() as? FeeDetailFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 3 }
        val tiers = activity.top()!!.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(
            listOf("<₦5,000.00 ₦50.00", "₦5,000.00-₦20,000.00 ₦100.00", ">₦20,000.00 ₦200.00"),
            (0 until 3).map { tiers.getChildAt(it).let { t -> t.text(R.id.feeLabel) + " " + t.text(R.id.feelRate) } },
        )
    }

    @Test
    fun userModeShowsTheAmountAndSendsTheOnlineCashScene() {
        // user=user sends ONLINE_CASH_CODE and shows the amount. user=courier, or no user
        // parameter, sends DEPOSIT_SDK and hides the amount.
        for ((link, scene, amount) in listOf(
            Triple("opay://acquirer/main/deposit?user=user", "ONLINE_CASH_CODE", View.VISIBLE),
            Triple("opay://acquirer/main/deposit?user=courier", "DEPOSIT_SDK", View.GONE),
            Triple("opay://acquirer/main/deposit", "DEPOSIT_SDK", View.GONE),
        )) {
            // Orders pile up across rounds in one BackendStub, so the count taken first tells when
            // this round's order has arrived.
            val count = backend.orders.size
            val activity = Host.open(link, INFO).get()
            Host.idleUntil { backend.orders.size > count && activity.text(R.id.depositCode).isNotEmpty() }
            // The link is the failure message, so a failing round names itself.
            assertEquals(link, scene, backend.orders.last().scene)
            assertEquals(link, amount, activity.requireViewById<View>(R.id.depositAmount).visibility)
        }
    }

    @Test
    fun theFiltersAndTheSearchTextGoIntoTheAgentQuery() {
        locateAt(6.52, 3.38)
        val activity = openAgentList()
        activity.requireViewById<View>(R.id.agentLevelBt).performClick()
        // The level button opens a PopupWindow. Its list is measured and laid out by hand so its
        // rows exist as children before they are read.
        val popup = shadowOf(Host.app).latestPopupWindow.contentView.requireViewById<RecyclerView>(R.id.mer_list)
        popup.measure(0, 0)
        popup.layout(0, 0, 1000, 1000)
        assertEquals(listOf("All levels", "Bronze", "Silver", "Gold"), (0 until popup.childCount).map { popup.getChildAt(it).text(R.id.mer_title) })
        // Index 3 is Gold. Choosing it sets the button text and reloads the agents.
        popup.getChildAt(3).performClick()
        assertEquals("Gold", activity.text(R.id.agentLevelBt))
        Host.idleUntil { activity.rowNames() == listOf("Lola Cash and Carry", "Ebere Mobile Money", "Adeyemi Stores", "Ibrahim Traders") }

        // The search text with the done action narrows the loaded agents to one.
        activity.requireViewById<TextView>(R.id.searchEt).apply { setText("ibra") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Host.idleUntil { activity.rowNames() == listOf("Ibrahim Traders") }

        // Maps each FilterCondition through toAgentQuery. A distance "a-b" splits into start and
        // end, while "5000-" sets only the start. A cap "x-y" becomes lower and upper MoneyAmount
        // values, and an empty cap or level adds nothing. Sort 0 to 2 set distanceSort,
        // userLevelSort or depositSort to "1", and sort 3 and 4 set feeRateSort to asc or desc.
        val level = AgentFilterDto("2", "Silver")
        for ((condition, query) in listOf(
            FilterCondition() to AgentListRequest(),
            FilterCondition(distance = AgentFilterDto("0-1000"), depositCap = AgentFilterDto("")) to
                AgentListRequest(startDistance = "0", endDistance = "1000"),
            FilterCondition(distance = AgentFilterDto("5000-"), depositCap = AgentFilterDto("100000-500000")) to
                AgentListRequest(startDistance = "5000", lowerDeposit = MoneyAmount("100000"), upperDeposit = MoneyAmount("500000")),
            FilterCondition(searchText = "ade", agentLevel = level, sort = AgentFilterDto("0")) to
                AgentListRequest(fullName = "ade", userLevel = "2", distanceSort = "1"),
            FilterCondition(agentLevel = AgentFilterDto(""), sort = AgentFilterDto("1")) to AgentListRequest(userLevelSort = "1"),
            FilterCondition(sort = AgentFilterDto("2")) to AgentListRequest(depositSort = "1"),
            FilterCondition(sort = AgentFilterDto("3")) to AgentListRequest(feeRateSort = "asc"),
            FilterCondition(sort = AgentFilterDto("4")) to AgentListRequest(feeRateSort = "desc"),
        )) {
            // The condition's toString is the failure message, and the requests are compared with
            // equals.
            assertEquals(condition.toString(), query, condition.toAgentQuery())
        }
    }

    @Test
    fun withoutAPositionNoSearchRuns() {
        val lm = Host.app.getSystemService(LocationManager::class.java)
        // providers on but no fix yet: a toast, an empty list
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // GPS is on but no fix was simulated, so the list shows the location-failed toast and no
        // rows.
        val noFix = openAgentList(rows = false)
        Host.idleUntil { ShadowToast.showedToast(noFix.getString(R.string.nba_agent_location_failed)) }
        assertEquals(0, noFix.requireViewById<RecyclerView>(R.id.recyclerView).childCount)

        // location off: the snackbar asks to turn it on
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(lm).setProviderEnabled(it, false) }
        // With both providers off, the test waits for the snackbar's text anywhere in the decor
        // view.
        val off = openAgentList(rows = false)
        Host.idleUntil { off.window.decorView.findText(off.getString(R.string.fmcg_open_location_tip)) }

        // no permission: it is asked for
        shadowOf(Host.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // permitted = false skips the grant, so with the permission denied the screen asks for
        // fine location.
        val denied = openAgentList(rows = false, permitted = false)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(denied).lastRequestedPermission.requestedPermissions)
    }

    private fun locateAt(latitude: Double, longitude: Double) {
        val lm = Host.app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix carries the current time, so it counts as a fresh position.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.time = System.currentTimeMillis()
        })
    }

    /** J12 in courier mode, then its "nearby"; waits for the first agent row unless [rows] is false. */
    private fun openAgentList(rows: Boolean = true, permitted: Boolean = true): AcquirerActivity {
        // Grants location before opening, so the agent search can run without a prompt.
        if (permitted) shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Host.open("opay://acquirer/main/deposit?user=courier", INFO).get()
        Host.idleUntil { activity.text(R.id.depositCode).isNotEmpty() }
        activity.requireViewById<View>(R.id.depositMapNearbyTitle).performClick()
        // With rows = false, this returns once the agent list is on top, even if it stays empty.
        Host.idleUntil { activity.top() is AgentListFragment && (!rows || activity.rowNames().isNotEmpty()) }
        return activity
    }

    private fun AcquirerActivity.top() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Reads a laid-out child by index, so only rows on screen can be reached.
     */
    private fun AcquirerActivity.row(index: Int): View = top()!!.requireView().requireViewById<RecyclerView>(R.id.recyclerView).getChildAt(index)

    /**
     * Names come from the adapter's snapshot, not the views, so unlaid rows count too. The list is
     * empty while the agent list is not on top.
     */
    private fun AcquirerActivity.rowNames(): List<String> {
        val list = (top() as? AgentListFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        return (0 until list.adapter!!.itemCount).map { (list.adapter as DepositAgentAdapter).snapshot()[it]!!.fullName!! }
    }

    private fun AcquirerActivity.text(id: Int): String = top()!!.requireView().text(id)

    private fun View.text(id: Int): String = requireViewById<TextView>(id).text.toString()

    /**
     * Depth-first search for a TextView whose text equals the given one exactly.
     */
    private fun View.findText(text: String): Boolean = when {
        this is TextView -> this.text.toString() == text
        this is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).findText(text) }
        else -> false
    }

    companion object {
        /**
         * Host JSON with the amount, a user name and an outer order number, shared by every
         * deposit open.
         */
        const val INFO = """{"paymentAmount":"1500","userName":"Ada Stores","outOrderNo":"HOST-1"}"""
    }
}
