/*
 * Drives the cashier flows under Robolectric through Host, against a BackendStub that polls every
 * 50 ms. The flows are order creation and method lists, method icons, cash change, the bank
 * transfer code with copy, share, polling and expiry, record payment, and the result screen.
 * Helpers find views by id, type into TextInputView fields and click. After each action they run
 * the main looper with Host.settle or Host.idleUntil, so answers and posted work land before
 * anything is asserted. Several tests read the orders BackendStub recorded to check what the
 * screens sent.
 */
package team.opay.offline.acquirer.sdk

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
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
import org.robolectric.shadows.ShadowToast
import team.opay.offline.acquirer.backend.BackendStub
import team.opay.offline.acquirer.base.base.replaceFragment
import team.opay.offline.acquirer.base.views.TextInputView
import team.opay.offline.acquirer.sdk.module.AcquirerActivity
import team.opay.offline.acquirer.sdk.module.cashier.CashierFragment
import team.opay.offline.acquirer.sdk.module.cashier.CashierResultFragment
import team.opay.offline.acquirer.sdk.module.cashier.bankTransfer.BankTransferFragment
import team.opay.offline.acquirer.sdk.module.cashier.cash.CashResultFragment
import team.opay.offline.acquirer.sdk.module.cashier.recordPayment.RecordPaymentFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CashierTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own started BackendStub. The
     * short polling interval keeps bank transfer polling inside the few hundred milliseconds the
     * tests settle for.
     */
    private val backend = BackendStub(Host.keys).apply { pollingTimeInterval = 50 }.start()

    @After
    fun stop() = backend.stop()

    /** Opens the cashier for NGN 1500 and waits for the order and both method lists. */
    private fun cashier(info: String = """{"paymentAmount":"1500","outOrderNo":"HOST-1"}"""): AcquirerActivity {
        // Points Host at this test's BackendStub before the screen opens, so the order is created
        // there.
        Host.init(backend = backend.baseUrl)
        val activity = Host.open("opay://acquirer/main/cashier", info).get()
        // The cashier counts as ready once the view model holds an order number and the uncommon
        // method list has laid out its four rows. Asserting earlier would read empty lists.
        Host.idleUntil { activity.viewModel.orderNo.isNotEmpty() && list(activity, R.id.paymentModeUnCommonly).childCount == 4 }
        return activity
    }

    /**
     * The !! makes a missing id fail right at the lookup.
     */
    private fun <T : View> AcquirerActivity.find(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun list(activity: AcquirerActivity, id: Int) = activity.find<RecyclerView>(id)

    private fun screen(activity: AcquirerActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun text(activity: AcquirerActivity, id: Int) = activity.find<TextView>(id).text.toString()

    /**
     * The first child of a TextInputView is taken as its EditText. setText fires its TextWatchers
     * just as typing would.
     */
    private fun type(activity: AcquirerActivity, id: Int, text: String) =
        (activity.find<TextInputView>(id).getChildAt(0) as EditText).setText(text)

    /**
     * A method row counts as marked when its modeSelected view is selected. The result is the
     * names of the marked rows in list order.
     */
    private fun marked(activity: AcquirerActivity) = Host.methods(activity)
        .filter { it.find<View>(R.id.modeSelected).isSelected }.map { it.find<TextView>(R.id.modeName).text.toString() }

    /**
     * Settling 100 ms after a click lets posted work and quick network answers finish before the
     * caller asserts.
     */
    private fun click(activity: AcquirerActivity, id: Int) {
        activity.find<View>(id).performClick()
        Host.settle(100)
    }

    /** Opens the cashier and goes on with the method named [name]. */
    private fun choose(name: String) = Host.chooseMethod(backend.baseUrl, name, """{"paymentAmount":"1500","outOrderNo":"HOST-1"}""")

    /** Opens bank transfer and waits for its code. */
    private fun bankTransfer(): AcquirerActivity {
        val activity = choose("Bank Transfer")
        Host.idleUntil { text(activity, R.id.paymentCodeLabel).isNotEmpty() }
        return activity
    }

    /**
     * Types the received amount, confirms, and waits until CashResultFragment fills the container.
     */
    private fun pay(activity: AcquirerActivity, received: String): AcquirerActivity {
        type(activity, R.id.actual_amount, received)
        click(activity, R.id.action_confirm)
        Host.idleUntil { screen(activity) is CashResultFragment }
        return activity
    }

    /**
     * Picks the row whose name matches exactly. first throws if no row carries that name.
     */
    private fun pick(activity: AcquirerActivity, name: String) {
        Host.methods(activity).first { it.find<TextView>(R.id.modeName).text == name }.performClick()
        Host.settle(100)
    }

    @Test
    fun cashierCreatesTheOrderListsTheMethodsAndRoutesTheChosenOne() {
        val activity = cashier()
        // single() also asserts that opening the cashier created exactly one order.
        val order = backend.orders.single()
        // The host JSON's amount and outer order number reach the order unchanged, under the
        // COLLECTION_SDK scene.
        assertEquals(listOf("COLLECTION_SDK", "1500", "HOST-1"), listOf(order.scene, order.amount, order.outOrderNo))
        assertEquals(order.referCode, activity.viewModel.referCode)
        assertEquals("1500", text(activity, R.id.cashierAmount))
        // The confirm button formats 1500 with a thousands separator and two decimals: ₦1,500.00.
        assertEquals("Confirm ₦1,500.00", text(activity, R.id.confirmButton))
        // Three common methods appear next to the four uncommon ones, and Cash starts out marked.
        assertEquals(3, list(activity, R.id.paymentModeCommonly).childCount)
        assertEquals(listOf("Cash"), marked(activity))

        // Each pick moves the mark rather than adding one. Record Payment is picked again last to
        // show that confirm follows the latest choice.
        pick(activity, "Record Payment")
        assertEquals(listOf("Record Payment"), marked(activity))
        pick(activity, "Bank Transfer")
        assertEquals(listOf("Bank Transfer"), marked(activity))
        pick(activity, "Record Payment")
        activity.find<View>(R.id.confirmButton).performClick()
        Host.settle(100)
        // Confirm routes by the chosen method and stores its code, RECORD_PAYMENT, as
        // selectedMethod.
        assertTrue(screen(activity) is RecordPaymentFragment)
        assertEquals("RECORD_PAYMENT", activity.viewModel.selectedMethod)
    }

    @Test
    fun methodRowsShowTheirFetchedIconsAndAFailedOneKeepsThePlaceholder() {
        // BackendStub fails the request for qr.png, so the Scan QR Code row is the one whose fetch
        // fails.
        backend.missingIcons = setOf("qr.png")
        val activity = cashier()
        val icons = Host.methods(activity).associate { it.find<TextView>(R.id.modeName).text.toString() to it.find<ImageView>(R.id.modeIcon) }
        val fetched = { name: String -> icons.getValue(name).drawable as? BitmapDrawable }
        // Waits until every row except Scan QR Code holds a fetched bitmap. The extra 200 ms gives
        // the failing fetch time to end before its placeholder is checked.
        Host.idleUntil { icons.keys.all { it == "Scan QR Code" || fetched(it) != null } }
        Host.settle(200)
        // The centre pixels differ, which shows each row received its own image rather than one
        // shared bitmap.
        assertNotEquals(fetched("Cash")!!.bitmap.getPixel(24, 24), fetched("Bank Transfer")!!.bitmap.getPixel(24, 24))
        // After its fetch fails, the Scan QR Code row still shows icon_cash, the drawable it was
        // created with.
        assertEquals(R.drawable.icon_cash, shadowOf(icons.getValue("Scan QR Code").drawable).createdFromResId)
    }

    @Test
    fun cashTakesTheReceivedAmountAndShowsTheChange() {
        val activity = choose("Cash")
        // This field shows the order amount with a space after the naira sign. The result screen
        // prints no space.
        assertEquals("₦ 1,500.00", text(activity, R.id.receive_amount))
        val phone = activity.find<TextInputView>(R.id.customer_phone)
        type(activity, R.id.customer_phone, "0801")
        // isActivated marks the phone field as invalid: the four-digit entry is flagged, and the
        // eleven-digit one clears the flag.
        assertTrue(phone.isActivated)
        type(activity, R.id.customer_phone, "08012345678")
        assertFalse(phone.isActivated)

        // A received amount that is not a plain decimal is marked and nothing is paid.
        type(activity, R.id.actual_amount, ".")
        // A lone "." is rejected. The amount field is flagged and the order stays INITIAL, so no
        // payment was sent.
        click(activity, R.id.action_confirm)
        assertTrue(activity.find<TextInputView>(R.id.actual_amount).isActivated)
        assertEquals("INITIAL", backend.orders.single().status)
        Host.settle(500) // the button takes one tap each 500 ms

        // Receiving 2000 on a 1500 order leaves 500 change. The "Out of" line shows the received
        // amount, not the order amount.
        pay(activity, "2000")
        assertEquals("Change: ₦500.00", text(activity, R.id.tv_amount_reduce))
        assertEquals("Out of ₦2,000.00", text(activity, R.id.tv_amount))
        val order = backend.orders.single()
        // Paying marks the same single order SUCCESS, with CASH as its method.
        assertEquals(listOf("SUCCESS", "CASH"), listOf(order.status, order.cashierMethod))
        click(activity, R.id.confirm_button)
        // Confirm on the cash result screen closes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theChangeIsTheReceivedAmountLessTheOrderAmount() {
        // An empty entry counts as the order amount (no change, out of 1,500.00), and an exact
        // 1500 also gives no change. For 1600.5 the change is 100.50, and both values print with
        // two decimals.
        for ((received, change, outOf) in listOf(
            Triple("", "No change", "Out of ₦1,500.00"),
            Triple("1500", "No change", "Out of ₦1,500.00"),
            Triple("1600.5", "Change: ₦100.50", "Out of ₦1,600.50"),
        )) {
            // Each round opens a new cashier, since the previous one ends on its result screen.
            val activity = pay(choose("Cash"), received)
            assertEquals(listOf(change, outOf), listOf(text(activity, R.id.tv_amount_reduce), text(activity, R.id.tv_amount)))
        }
    }

    @Test
    fun bankTransferShowsTheCodeCopiesSharesAndPollsUntilThePayment() {
        val activity = bankTransfer()
        val code = text(activity, R.id.paymentCodeLabel)
        // The transfer code is exactly ten digits.
        assertTrue(code.matches(Regex("\\d{10}")))
        // Copy puts the code on the system clipboard as the first clip item and confirms with a
        // toast.
        click(activity, R.id.copyImg)
        val clipboard = Host.app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0)!!.text.toString())
        assertEquals("Transfer code copied", ShadowToast.getTextOfLatestToast())
        // Share starts an ACTION_SEND intent through the application, with the code inside its
        // text.
        click(activity, R.id.shareImg)
        val share = shadowOf(Host.app).nextStartedActivity!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Transfer code: $code", share.getStringExtra(Intent.EXTRA_TEXT))

        // The code awaits payment: polling goes on past its first answers, no new code is offered.
        Host.settle(300)
        // Checking shows a toast. After 300 ms more the regenerate group is still hidden and no OK
        // result is set, because the code is still awaiting payment.
        click(activity, R.id.check_result)
        assertEquals("Checking the payment result…", ShadowToast.getTextOfLatestToast())
        Host.settle(300)
        assertEquals(View.GONE, activity.find<View>(R.id.group_regenerate).visibility)
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode) // no success before the payment
        // BackendStub.pay marks the order paid. The next poll or check then reports success, which
        // opens CashierResultFragment and sets RESULT_OK.
        backend.pay(activity.viewModel.orderNo)
        Host.idleUntil { screen(activity) is CashierResultFragment }
        assertEquals("Transaction successful", text(activity, R.id.tv_status))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun recordPaymentNotesOnePaymentTypeAndSucceeds() {
        val activity = choose("Record Payment")
        val types = listOf(R.id.tv_check, R.id.tv_gift_card, R.id.tv_certificate, R.id.tvSellCredit, R.id.tv_other)
        // Tapping gift card and then other leaves only other activated, so one payment type is
        // noted at a time. Its label becomes the note.
        click(activity, R.id.tv_gift_card)
        click(activity, R.id.tv_other)
        assertEquals(listOf(R.id.tv_other), types.filter { activity.find<View>(it).isActivated })
        assertEquals("Other", text(activity, R.id.tv_note))

        click(activity, R.id.action_confirm)
        Host.idleUntil { screen(activity) is CashierResultFragment }
        assertEquals("Transaction successful", text(activity, R.id.tv_status))
        val order = backend.orders.single()
        // The chosen type's label is sent as the order remark, together with SUCCESS and
        // RECORD_PAYMENT.
        assertEquals(listOf("SUCCESS", "RECORD_PAYMENT", "Other"), listOf(order.status, order.cashierMethod, order.remark))
    }

    @Test
    fun resultScreenShowsAFailedPaymentWithItsReasonAndConfirmFinishes() {
        val activity = bankTransfer()
        // failPayment sets the reason and code that the result screen toasts as "reason [code]".
        backend.failPayment(activity.viewModel.orderNo, "Declined", "05")
        // The date uses the result screen's pattern. It is taken both before and after the check,
        // so a minute rolling over between them does not fail the test.
        val now = { SimpleDateFormat("MMM dd 'at' HH:mm", Locale.getDefault()).format(Date()) }
        val before = now()
        click(activity, R.id.check_result)
        Host.idleUntil { screen(activity) is CashierResultFragment }
        assertEquals("Transaction failed", text(activity, R.id.tv_status))
        assertEquals("Declined [05]", ShadowToast.getTextOfLatestToast())
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result screen prints the amount with two decimals and no currency sign.
        assertEquals("1,500.00", text(activity, R.id.pos_amount))
        assertTrue(text(activity, R.id.date) in setOf(before, now()))
        click(activity, R.id.confirm_button)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun resultScreenHasATextAndIconPerStatusAndWithoutAnExternalOrderOpensTheAmountScreen() {
        // The host JSON has no outOrderNo here. That is what sends confirm to the amount screen at
        // the end.
        val activity = cashier("""{"paymentAmount":"1500"}""")
        // CLOSE shares the failed text and icon, PART_SUCCESS uses the success icon, and INITIAL
        // and PENDING share the pending icon.
        for ((status, text, icon) in listOf(
            Triple("INITIAL", "Unpaid", R.drawable.icon_pending),
            Triple("SUCCESS", "Transaction successful", R.drawable.icon_success),
            Triple("FAIL", "Transaction failed", R.drawable.icon_failed),
            Triple("CLOSE", "Transaction failed", R.drawable.icon_failed),
            Triple("PENDING", "Transaction pending", R.drawable.icon_pending),
            Triple("PART_SUCCESS", "Partially paid", R.drawable.icon_success),
            Triple("CANCEL", "Transaction canceled", R.drawable.icon_failed),
        )) {
            ShadowToast.reset()
            // The screen reads a ResultInfo from its arguments under "status", so each status is
            // shown without any network call.
            val result = CashierResultFragment().apply { arguments = bundleOf("status" to ResultInfo(status, "Declined", "")) }
            activity.replaceFragment(R.id.fragment_container, result)
            Host.settle(50)
            assertEquals(text, text(activity, R.id.tv_status))
            assertEquals(icon, shadowOf(activity.find<ImageView>(R.id.icon).drawable).createdFromResId)
            // Only statuses shown as failed toast the ResultInfo message. For the others the toast
            // was reset, so the latest toast is null.
            assertEquals(if (text == "Transaction failed") "Declined" else null, ShadowToast.getTextOfLatestToast())
        }
        click(activity, R.id.confirm_button)
        // Without an outer order number, confirm leaves the activity open and starts a deep link
        // to the amount screen.
        assertFalse(activity.isFinishing)
        assertEquals("opay://business/sme/cashier/bankUssd/amount", shadowOf(activity).nextStartedActivity!!.dataString)
    }

    @Test
    fun confirmWithoutAMethodOrWithAnUnknownOneShowsAToast() {
        val activity = cashier()
        val cashier = screen(activity) as CashierFragment
        // onItemSelected is called directly. A null method shows the cashier's no-method toast.
        cashier.onItemSelected!!(null)
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast())
        // A method code with no screen, here POS_TERMINAL, shows the not-supported toast, and the
        // cashier stays on top.
        cashier.onItemSelected!!(CashierMethod("POS_TERMINAL"))
        assertEquals(activity.getString(R.string.feature_not_supported), ShadowToast.getTextOfLatestToast())
        assertTrue(screen(activity) === cashier)
    }

    @Test
    fun aTransferCodeLapsesWithItsPollingAndANewOneIsOffered() {
        // Valid for 1 s, polled every 500 ms: once it lapses a new code is offered and issued.
        backend.transferCodeSeconds = 1
        // With the code valid for 1 s and polled every 500 ms, polling sees the code lapse within
        // a few rounds.
        backend.pollingTimeInterval = 500
        val transfer = bankTransfer()
        val code = text(transfer, R.id.paymentCodeLabel)
        Host.idleUntil { transfer.find<View>(R.id.group_regenerate).visibility == View.VISIBLE }
        click(transfer, R.id.regenerate_action)
        // Regenerating issues a different code, which replaces the old one in the label.
        Host.idleUntil { text(transfer, R.id.paymentCodeLabel).let { it.isNotEmpty() && it != code } }

        // The polling count is not renewed with the code: once it is spent, checking sends no query.
        Host.settle(600)
        backend.pay(transfer.viewModel.orderNo)
        click(transfer, R.id.check_result)
        Host.settle(300)
        assertTrue(screen(transfer) is BankTransferFragment)
    }
}
