/*
 * Covers the QR code and mini POS methods, whose payment happens on screens the host app owns: the
 * SDK starts them by opay links and reads back their result. Each test picks a method through
 * Host.chooseMethod, takes the started Intent from shadowOf(activity).nextStartedActivity, and
 * answers it through answer, which hands a result code and an optional PosPayResponse JSON back to
 * the activity. The backend polls at 50 ms, and backend.pay marks a pending order paid so mini POS
 * polling can reach a result. The last test checks that answers without a response or a status
 * change nothing or show pending, and that a cancel finishes.
 */
package team.opay.offline.acquirer.sdk

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import team.opay.offline.acquirer.backend.BackendStub
import team.opay.offline.acquirer.base.internal.CommonStorage
import team.opay.offline.acquirer.sdk.module.AcquirerActivity
import team.opay.offline.acquirer.sdk.module.cashier.CashierResultFragment
import team.opay.offline.acquirer.sdk.module.cashier.miniPos.MposFragment
import team.opay.offline.acquirer.sdk.module.cashier.miniPos.SelectAccountFragment
import team.opay.offline.acquirer.sdk.module.cashier.scanPaymentQr.ScanPaymentQrFragment

/** J9 QR code and J10 mini POS, answering the host's scanner and card screens as the host would. */
@RunWith(RobolectricTestRunner::class)
class QrAndPosTest {
    private val backend = BackendStub(Host.keys).apply { pollingTimeInterval = 50 }.start()

    @After
    fun stop() = backend.stop()

    /**
     * The amount 1500 sent here reappears as amount=1500 in the links the SDK opens.
     */
    private fun choose(method: String) = Host.chooseMethod(backend.baseUrl, method, """{"paymentAmount":"1500"}""")

    /**
     * Reads the fragment in fragment_container, so dialogs shown on top are not returned.
     */
    private fun screen(activity: AcquirerActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun status(activity: AcquirerActivity) = activity.findViewById<TextView>(R.id.tv_status)!!.text.toString()

    /** Answers the host screen the SDK opened last with [resultCode] and, if given, a PosPayResponse JSON. */
    private fun answer(activity: AcquirerActivity, screen: Intent, resultCode: Int, json: String?) {
        // receiveResult delivers the answer to the activity for the given Intent; the settle lets
        // the work it triggers run.
        shadowOf(activity).receiveResult(screen, resultCode, Intent().apply { json?.let { putExtra("PosPayResponse", it) } })
        Host.settle(100)
    }

    @Test
    fun qrCodeOpensTheScannerAndShowsItsResult() {
        val activity = choose("Scan QR Code")
        val scanner = shadowOf(activity).nextStartedActivity
        // single() also asserts that choosing the method created exactly one order.
        assertEquals("opay://acquirer/qrcode?orderNo=${backend.orders.single().orderNo}&amount=1500&cashierMethod=QR_CODE", scanner.dataString)
        // SUCCESS with createOrderStatus true is the combination that leads to the successful
        // screen and RESULT_OK.
        answer(activity, scanner, Activity.RESULT_OK, """{"status":"SUCCESS","message":"Paid","createOrderStatus":true}""")
        assertTrue(screen(activity) is CashierResultFragment)
        assertEquals(activity.getString(R.string.transaction_successful), status(activity))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun miniPosStoresTheAccountTypeOpensTheCardScreenAndPollsToTheResult() {
        val activity = choose("Mini POS")
        // Mini POS first shows a SelectAccountFragment dialog; the card screen starts only after
        // its confirm.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SelectAccountFragment>().single()
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(listOf("Default", "Savings", "Current", "Credit"),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() })
        // Before any choice the stored account type is "00"; tapping row 2, "Current", stores "20"
        // at once, before confirm.
        assertEquals("00", CommonStorage.accountType)
        rows.getChildAt(2).performClick()
        assertEquals("20", CommonStorage.accountType)
        dialog.requireView().findViewById<View>(R.id.action_confirm)!!.performClick()
        Host.settle(100)
        assertFalse(dialog.isAdded)

        val order = backend.orders.single()
        val card = shadowOf(activity).nextStartedActivity
        // The card link carries the same order number and amount as the order the backend stored,
        // with source=2.
        assertEquals("opay://acquirer/miniPos/payment?orderNo=${order.orderNo}&amount=1500&source=2&cashierMethod=MINI_POS", card.dataString)
        // The answer sets the polling: 100 polls at 50 ms is about 5 seconds, long enough for
        // backend.pay below to land inside it.
        answer(activity, card, Activity.RESULT_OK, """{"pollingCount":100,"pollingTimeInterval":50}""")
        assertTrue(screen(activity) is MposFragment)
        // Polling is running but the order is unpaid, so the activity has no OK result yet.
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode) // not before polling confirms it
        backend.pay(order.orderNo)
        Host.idleUntil { screen(activity) is CashierResultFragment }
        assertEquals(activity.getString(R.string.transaction_successful), status(activity))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun miniPosPollingShowsPendingOnceItsCountIsSpent() {
        val activity = choose("Mini POS")
        activity.supportFragmentManager.fragments.filterIsInstance<SelectAccountFragment>().single()
            .requireView().findViewById<View>(R.id.action_confirm)!!.performClick()
        Host.settle(100)
        // Two polls at 50 ms run out after about 100 ms with the order never paid, so the result
        // screen shows pending.
        answer(activity, shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, """{"pollingCount":2,"pollingTimeInterval":50}""")
        Host.idleUntil { screen(activity) is CashierResultFragment }
        assertEquals(activity.getString(R.string.transaction_pending), status(activity))
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun hostScreensAnsweredWithoutAResponseChangeNothingAndACancelFinishes() {
        for ((method, page) in listOf("Scan QR Code" to ScanPaymentQrFragment::class.java, "Mini POS" to MposFragment::class.java)) {
            val activity = choose(method)
            // singleOrNull covers both methods: only Mini POS has the account dialog to confirm.
            activity.supportFragmentManager.fragments.filterIsInstance<SelectAccountFragment>().singleOrNull()?.let {
                it.requireView().findViewById<View>(R.id.action_confirm)!!.performClick()
                Host.settle(100)
            }
            val screenIntent = shadowOf(activity).nextStartedActivity
            // RESULT_OK without a PosPayResponse extra leaves the method's page in place, with no
            // result and no finish.
            answer(activity, screenIntent, Activity.RESULT_OK, null)
            Host.settle(300)
            assertTrue(method, page.isInstance(screen(activity)))
            assertNotEquals(method, Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertFalse(method, activity.isFinishing)
            // The same Intent answered again with RESULT_CANCELED is what finishes the activity.
            answer(activity, screenIntent, Activity.RESULT_CANCELED, null)
            assertTrue(method, activity.isFinishing)
        }

        // A scanner answer with no status shows PENDING; createOrderStatus false sets no result.
        val activity = choose("Scan QR Code")
        // The JSON has no status, so the screen shows pending, and createOrderStatus false leaves
        // the result code unset.
        answer(activity, shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, """{"createOrderStatus":false}""")
        assertEquals(activity.getString(R.string.transaction_pending), status(activity))
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
