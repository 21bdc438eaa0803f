/*
 * Tests the deposit order list against BackendStub on a tall h1000dp screen, so all rows of a day
 * lay out at once. It covers day headers with newest orders first, search by refer code, the
 * status filter sheet, paging across a day boundary, the details screen, the empty and failed
 * states, and the move to a new deposit. openList points Host at a URL and opens the list. rows
 * and texts read what the screen shows as strings, while header and row build the expected strings
 * with Format, so tests compare whole lines.
 */
package team.opay.offline.acquirer.sdk

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import team.opay.offline.acquirer.backend.BackendStub
import team.opay.offline.acquirer.backend.Order
import team.opay.offline.acquirer.backend.SUCCESS
import team.opay.offline.acquirer.base.internal.Format
import team.opay.offline.acquirer.sdk.module.AcquirerActivity
import team.opay.offline.acquirer.sdk.module.deposit.DepositFragment
import team.opay.offline.acquirer.sdk.module.deposit.list.CheckOutDetailsFragment
import team.opay.offline.acquirer.sdk.module.deposit.list.DepositListFragment
import team.opay.offline.acquirer.sdk.module.deposit.list.StatusFilterFragment
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class DepositListTest {
    private val backend = BackendStub(Host.keys).start()

    @After
    fun stop() = backend.stop()

    @Test
    fun depositListShowsOrdersUnderDateHeadersSearchesAndOpensDeposit() {
        // Two orders fall on day 5 at 09:00 and 15:00, and one on day 4 at 11:00.
        val (a, b, c) = listOf(time(5, 9), time(5, 15), time(4, 11)).map { backend.addOrder("1500", createTime = it) }
        // This COLLECTION_SDK order is missing from the expected rows, so the list leaves it out.
        backend.addOrder("99", scene = "COLLECTION_SDK")
        val (activity, list) = openList()
        // Days run newest first, and within a day so do the orders: b at 15:00 comes before a at
        // 09:00.
        Host.idleUntil { rows(list) == listOf(header(5), row(b), row(a), header(4), row(c)) }

        // Searching c's refer code with the done action narrows the list to c under its day
        // header. Clearing the text and tapping the search icon brings all five rows back.
        list.binding.filter.searchEdit.setText(c.referCode)
        list.binding.filter.searchEdit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Host.idleUntil { rows(list) == listOf(header(4), row(c)) }
        list.binding.filter.searchEdit.setText("")
        tap(list.binding.filter.searchIcon)
        Host.idleUntil { rows(list).size == 5 }

        // The list is hidden but kept added under DepositFragment. The new order is a DEPOSIT_SDK
        // order with no amount, and its refer code is the one shown.
        tap(list.binding.toDeposit)
        Host.idleUntil { top(activity) is DepositFragment && code(activity).isNotEmpty() }
        assertTrue(list.isAdded && list.isHidden)
        val deposit = backend.orders.last() // a courier deposit: no amount
        assertEquals(listOf("DEPOSIT_SDK", null, deposit.referCode), listOf(deposit.scene, deposit.amount, code(activity)))
    }

    @Test
    fun anOrderOpensItsDetails() {
        val order = backend.addOrder("2500", createTime = time(5, 9), status = SUCCESS, cashierMethod = "CASH", outOrderNo = "HOST-7")
        val (activity, list) = openList()
        Host.idleUntil { rows(list).size == 2 }
        // Child 0 is the day header, so child 1 is the order row.
        tap(list.binding.recyclerView.getChildAt(1))
        // The details have loaded once httpViewGroup, the loading and empty area, is gone.
        Host.idleUntil { (top(activity) as? CheckOutDetailsFragment)?.binding?.httpViewGroup?.visibility == View.GONE }
        assertEquals(
            listOf(
                "Order details", "₦2,500.00", "2024-03-05 09:00:00", "Status", "SUCCESS", "Deposit method", "CASH",
                "Reference code", order.referCode, "Recipient account", "6012345678", "Transaction number", "HOST-7",
            ),
            texts(top(activity)!!.requireView()),
        )
    }

    @Test
    fun daysGetHeadersAcrossPages() {
        // Orders are one minute apart from 08:00. The first three fall on day 4 and the other 22
        // on day 5. Newest first, the 22 day-5 orders come first, so headers sit before list
        // indexes 0 and 22. That makes 25 rows plus 2 headers = 27 items, reached only after
        // scrolling loads the next page.
        val orders = (0 until 25).map { backend.addOrder("10", createTime = time(if (it < 3) 4 else 5, 8) + it * 60_000L) }
        val (_, list) = openList()
        Host.idleUntil { list.adapter.itemCount > 0 }
        list.binding.recyclerView.scrollToPosition(list.adapter.itemCount - 1)
        Host.idleUntil { list.adapter.itemCount == 27 }
        // A separator is written as "header " plus the order number of the item it carries.
        val seen = list.adapter.snapshot().items.map { (if (it is ListItemModel.SeparatorModel) "header " else "") + it.item.orderNo }
        val expected = orders.reversed().flatMapIndexed { i, o -> listOfNotNull("header ${o.orderNo}".takeIf { i == 0 || i == 22 }, o.orderNo) }
        assertEquals(expected, seen)
    }

    @Test
    fun theStatusSheetFiltersAndAllClearsTheFilter() {
        val paid = backend.addOrder("10", createTime = time(5, 9), status = SUCCESS)
        val unpaid = backend.addOrder("20", createTime = time(5, 10))
        val (_, list) = openList()
        Host.idleUntil { rows(list).size == 3 }
        val label = list.binding.filter.filterStatus
        val arrows = mutableListOf<Int>()

        // Opening the sheet turns the label's end arrow to svg_drop_up, and dismissing it turns it
        // back to svg_drop_down.
        tap(label)
        var sheet = sheet(list)
        Host.idleUntil { statusRows(sheet).size == 5 }
        arrows += shadowOf(label.compoundDrawablesRelative[2]).createdFromResId
        assertEquals(listOf("All", "Unpaid", "Successful", "Failed", "Closed"), statusRows(sheet).map { texts(it).single() })
        assertEquals(listOf("All", "Unpaid", "Successful", "Failed", "Closed"), list.viewModel.statusList?.map { it.codeName })
        sheet.dismiss()
        Host.idleUntil { !sheet.isAdded }
        arrows += shadowOf(label.compoundDrawablesRelative[2]).createdFromResId
        assertEquals(listOf(R.drawable.svg_drop_up, R.drawable.svg_drop_down), arrows)

        var chosen: String? = null
        // Successful shows only the paid order. All shows both, the 10:00 unpaid one first. In
        // each round the only marked row is the choice from the round before, and none in the
        // first round.
        for ((name, shown) in listOf("Successful" to listOf(paid), "All" to listOf(unpaid, paid))) {
            tap(label)
            sheet = sheet(list)
            Host.idleUntil { statusRows(sheet).size == 5 }
            val marked = statusRows(sheet).filter { it.findViewById<View>(R.id.filter_status)!!.visibility == View.VISIBLE }
            assertEquals(listOfNotNull(chosen), marked.map { texts(it).single() })
            tap(statusRows(sheet).first { texts(it) == listOf(name) })
            // Choosing a status closes the sheet, reloads the list and writes the name into the
            // label.
            Host.idleUntil { !sheet.isAdded && rows(list) == listOf(header(5)) + shown.map { row(it) } }
            assertEquals(name, label.text.toString())
            chosen = name
        }
    }

    @Test
    fun noOrdersShowTheEmptyTextAndAFailureItsMessageToo() {
        val (_, empty) = openList()
        Host.idleUntil { !empty.binding.swipeRefreshLayout.isRefreshing }
        assertEquals(listOf("No data"), texts(empty.binding.httpViewGroup))

        // BackendStub has no route under down/, so the list stays on No data and toasts the stub's
        // error message.
        val (_, failed) = openList(backend.baseUrl + "down/")
        Host.idleUntil { !failed.binding.swipeRefreshLayout.isRefreshing }
        assertEquals(listOf("No data"), texts(failed.binding.httpViewGroup))
        assertEquals("No such endpoint: /down/api/third/checkout/checkoutOrderList", ShadowToast.getTextOfLatestToast())
    }

    private fun openList(url: String = backend.baseUrl): Pair<AcquirerActivity, DepositListFragment> {
        Host.init(backend = url)
        val activity = Host.open("opay://acquirer/main/depositList").get()
        return activity to top(activity) as DepositListFragment
    }

    private fun code(activity: AcquirerActivity) = activity.findViewById<TextView>(R.id.depositCode)!!.text.toString()

    private fun top(activity: AcquirerActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun sheet(list: DepositListFragment): StatusFilterFragment {
        // The sheet is a child fragment of the list. The test waits for it, then expects exactly
        // one.
        Host.idleUntil { list.childFragmentManager.fragments.any { it is StatusFilterFragment } }
        return list.childFragmentManager.fragments.filterIsInstance<StatusFilterFragment>().single()
    }

    /**
     * The sheet's root holds one container, and each child of that container is a status row.
     */
    private fun statusRows(sheet: StatusFilterFragment): List<View> =
        ((sheet.requireView() as ViewGroup).getChildAt(0) as ViewGroup).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }

    /** Taps [view] half a second after the last tap, as the blocking click listeners want. */
    private fun tap(view: View) {
        // idleFor moves the paused main looper's clock forward, so delayed posts that are due also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
    }

    /** The rows shown from the top (a refreshed list keeps its scroll position, so it is scrolled there first). */
    private fun rows(list: DepositListFragment): List<String> = list.binding.recyclerView.let { r ->
        r.scrollToPosition(0)
        (0 until r.childCount).map { texts(r.getChildAt(it)).joinToString(" ") }
    }

    /**
     * Any hour gives the same header, since the pattern keeps only the weekday and the date. Noon
     * is used.
     */
    private fun header(day: Int) = Format.format(time(day, 12), "E,MMM dd,yyyy")

    /**
     * Matches a row's line: refer code, HH:mm time, naira amount with separators and two decimals,
     * and status.
     */
    private fun row(o: Order) = "${o.referCode} ${Format.format(o.createTime, "HH:mm")} ₦${"%,.2f".format(o.amount!!.toDouble())} ${o.status}"

    /**
     * Builds the timestamp in the system zone, so Format shows the same hour that was given.
     */
    private fun time(day: Int, hour: Int) = LocalDate.of(2024, 3, day).atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Collects the texts of visible, non-blank TextViews depth-first. A hidden view drops its
     * whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
