/*
 * Covers bank USSD reached from the cashier and from its own amount link, the payment link with
 * copy, share and email, and the rules under them: the amount limits, the email check and how the
 * reference code goes into each bank's USSD string. Cashier tests go through Host.chooseMethod
 * with userName "Ada Stores", which shows up in the share text; the amount-screen tests open the
 * opay business link directly after Host.init. screen takes the last visible fragment, so a hidden
 * amount screen or the container's hidden page is skipped. Results are read back from the
 * backend's orders and sentLinks, and from the payment state set by pay and failPayment.
 */
package team.opay.offline.acquirer.sdk

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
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
import team.opay.offline.acquirer.base.base.showDialogFragment
import team.opay.offline.acquirer.base.views.TextInputView
import team.opay.offline.acquirer.sdk.module.AcquirerActivity
import team.opay.offline.acquirer.sdk.module.cashier.CashierResultFragment
import team.opay.offline.acquirer.sdk.module.cashier.bankUssd.BankUssdAmountFragment
import team.opay.offline.acquirer.sdk.module.cashier.bankUssd.BankUssdFragment
import team.opay.offline.acquirer.sdk.module.cashier.paymentLink.PaymentLinkShareEmailFragment
import team.opay.offline.acquirer.share.ShareInfo
import team.opay.offline.acquirer.share.ShareItem
import java.time.Duration

/** J5 bank USSD, J6 USSD amount, J7 payment link, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class UssdAndLinkTest {
    private val backend = BackendStub(Host.keys).apply { pollingTimeInterval = 50 }.start()

    @After
    fun stop() = backend.stop()

    private fun choose(method: String) = Host.chooseMethod(backend.baseUrl, method, """{"paymentAmount":"1500","userName":"Ada Stores"}""")

    private fun screen(activity: AcquirerActivity): Fragment? =
        activity.supportFragmentManager.fragments.lastOrNull { it.isVisible }

    private fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id)!!.text.toString()

    /** Types [value] into a TextInputView and sends the IME "done" action. */
    private fun type(root: View, id: Int, value: String, done: Boolean = false) {
        // Child 0 of TextInputView is cast to EditText; the cast throws if the layout puts
        // something else first.
        val edit = root.findViewById<TextInputView>(id)!!.getChildAt(0) as EditText
        edit.setText(value)
        // Without done only the text-change checks run; the amount screen submits on the IME done
        // action, while the email screen uses its confirm button instead.
        if (done) edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun bankUssdFromTheCashierShowsTheCodeAndBanksAndPollsToTheResult() {
        val activity = choose("Bank USSD")
        // The reference code fills in only after the backend answers the order request.
        Host.idleUntil { text(activity, R.id.referenceCode).isNotEmpty() }
        val order = backend.orders.single()
        // Bank USSD chosen in the cashier is stored as NO_CARD_CASH, as the amount screen's orders
        // are too.
        assertEquals("NO_CARD_CASH", order.cashierMethod)
        assertEquals(order.referCode, text(activity, R.id.referenceCode))
        assertEquals("₦1,500.00", text(activity, R.id.payment_amount))
        assertEquals("Dial ${order.referCode} to pay ₦1,500.00", text(activity, R.id.ussd_code_amount))
        // The countdown text may read 300s or 299s, depending on whether a second has ticked
        // before the check.
        assertTrue(text(activity, R.id.remindTime).matches(Regex("(300|299)s")))
        val banks = activity.findViewById<RecyclerView>(R.id.bankRecyclerView)!!
        // The first bank row's USSD string carries the order's reference code in place of its
        // placeholder.
        assertEquals("Access Bank *901*000*${order.referCode}#", banks.getChildAt(0).let { text(it, R.id.bankName) + " " + text(it, R.id.ussd) })

        // One scroll step past the 68 dp threshold shows the overlay at once.
        val overlay = activity.findViewById<View>(R.id.bankUssdOverlay)!!
        // One jump to 1000 checks the end state: visible and fully opaque, not partway faded.
        activity.findViewById<NestedScrollView>(R.id.nestedScrollView)!!.scrollTo(0, 1000)
        assertEquals(View.VISIBLE to 1f, overlay.visibility to overlay.alpha)

        Host.settle(500) // polling lasts as long as the code, well past five polls
        // No pay has happened yet, so every poll so far has seen the order unpaid.
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode) // no success before the payment
        backend.pay(order.orderNo)
        Host.idleUntil { screen(activity) is CashierResultFragment }
        assertEquals(activity.getString(R.string.transaction_successful), text(activity, R.id.tv_status))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun ussdAmountSendsThePreOrderAndOpensTheUssdScreenForThatOrder() {
        Host.init(backend = backend.baseUrl)
        // No infoJson is passed; the amount screen collects the amount itself.
        val activity = Host.open("opay://business/sme/cashier/bankUssd/amount").get()
        val amountScreen = screen(activity) as BankUssdAmountFragment
        // Submitting 2500 with done sends the order and opens BankUssdFragment, with the amount
        // screen hidden.
        type(amountScreen.requireView(), R.id.input_amount, "2500", done = true)
        Host.idleUntil { screen(activity) is BankUssdFragment && text(activity, R.id.referenceCode).isNotEmpty() }
        assertTrue(amountScreen.isHidden)
        val order = backend.orders.single()
        // The order holds the typed amount, scene BANK_USSD and cashier method NO_CARD_CASH.
        assertEquals(listOf("2500", "BANK_USSD", "NO_CARD_CASH"), listOf(order.amount, order.scene, order.cashierMethod))
        assertEquals("₦2,500.00", text(activity, R.id.payment_amount))
        assertEquals(order.referCode, text(activity, R.id.referenceCode))

        // The failure's message and code come back as the toast "Declined [05]", message then code
        // in brackets.
        backend.failPayment(order.orderNo, "Declined", "05")
        Host.idleUntil { screen(activity) is CashierResultFragment }
        assertEquals(activity.getString(R.string.transaction_failed), text(activity, R.id.tv_status))
        assertEquals("Declined [05]", ShadowToast.getTextOfLatestToast())
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun ussdCountdownEndingAfterPollingStartedIsAFailure() {
        val activity = choose("Bank USSD")
        Host.idleUntil { text(activity, R.id.referenceCode).isNotEmpty() }
        // One idleFor jumps the looper clock a second past USSD_EXPIRE_SECONDS, so the countdown
        // ends while polling still sees the order unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BackendStub.USSD_EXPIRE_SECONDS + 1L))
        assertTrue(screen(activity) is CashierResultFragment)
        assertEquals(activity.getString(R.string.transaction_failed), text(activity, R.id.tv_status))
    }

    @Test
    fun paymentLinkShowsTheLinkCopiesItSharesItAndSendsItByEmail() {
        val activity = choose("Payment Link")
        Host.idleUntil { text(activity, R.id.tvPaymentShareLink).isNotEmpty() }
        // The expected link is the orderNo appended to a fixed base under the reserved .invalid
        // domain.
        val link = "https://pay.acquirer.invalid/link/${backend.orders.single().orderNo}"
        assertEquals("PAYMENT_LINK", backend.orders.single().cashierMethod)
        // The amount here has a space after the ₦ sign, unlike the USSD screens' ₦1,500.00.
        assertEquals(listOf("₦ 1,500.00", link, "This link expires in 24 hours"),
            listOf(R.id.tvRequestAmount, R.id.tvPaymentShareLink, R.id.tvExpireTips).map { text(activity, it) })

        activity.findViewById<View>(R.id.copy_link)!!.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text)

        activity.findViewById<View>(R.id.share_link)!!.performClick()
        val share = shadowOf(activity).nextStartedActivity
        // Sharing goes through the opay translucent screen, carrying the ShareInfo body and every
        // ShareItem as extras.
        assertEquals("opay://acquirer/translucent", share.dataString)
        assertEquals("Ada Stores has sent you a payment request. Pay here: $link",
            (share.getSerializableExtra("shareInfo") as ShareInfo).body)
        assertEquals(ShareItem.entries, share.getSerializableExtra("ShareItems"))

        // Answering with ShareItem.EMAIL opens PaymentLinkShareEmailFragment as a child of the
        // visible fragment.
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, Intent().putExtra("ShareItem", ShareItem.EMAIL))
        Host.settle(100)
        val email = screen(activity)!!.childFragmentManager.fragments.single() as PaymentLinkShareEmailFragment
        type(email.requireView(), R.id.tvInputEmail, "ada@stores.ng")
        email.requireView().findViewById<View>(R.id.action_confirm)!!.performClick()
        // Waits for both the backend to receive the address and link and the email dialog to
        // close.
        Host.idleUntil { backend.sentLinks.isNotEmpty() && !email.isAdded }
        assertEquals(listOf("ada@stores.ng" to link), backend.sentLinks)
        assertEquals(activity.getString(R.string.cashier_payment_link_email_sent_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ussdAmountIsCheckedAgainstItsLimitsAtTheEdges() {
        Host.init(backend = backend.baseUrl)
        val activity = Host.open("opay://business/sme/cashier/bankUssd/amount").get()
        val view = screen(activity)!!.requireView()
        val field = view.findViewById<TextInputView>(R.id.input_amount)!!
        // Edge cases: 1.99 is below the minimum of 2, both 2 and 1000000 pass, 1000000.01 is just
        // over, and an empty field fails; each valid submit creates an order, which makes two.
        for ((amount, valid) in listOf("1.99" to false, "2" to true, "1000000" to true, "1000000.01" to false, "" to false)) {
            type(view, R.id.input_amount, amount, done = true)
            // A valid amount leaves errorText empty; an invalid one shows the range text and sets
            // isActivated.
            assertEquals(amount, if (valid) "" else "₦2.00 - ₦1,000,000.00", field.errorText)
            assertEquals(amount, !valid, field.isActivated)
        }
        Host.idleUntil { backend.orders.size == 2 }
        Host.settle(200)
        // Sorting by BigDecimal makes the check independent of the order in which the two submits
        // reached the backend.
        assertEquals(listOf("2", "1000000"), backend.orders.map { it.amount }.sortedBy { it!!.toBigDecimal() })
    }

    @Test
    fun theCodeGoesIntoEachUssdStringWithTheFirstPlaceHighlighted() {
        // The adapter is bound directly, with "4711" replacing each "refcode" placeholder in the
        // items' strings.
        val adapter = BankUssdAdapter().apply {
            refCode = "4711"
            items += listOf(BankUssd("A", "*901*refcode#"), BankUssd("B", "*1*refcode*refcode#"), BankUssd("C", "*737#"), BankUssd("D", null))
        }
        val parent = RecyclerView(Host.app).apply { layoutManager = LinearLayoutManager(Host.app) }
        // Worked cases: "*901*refcode#" becomes "*901*4711#" with the code at 5..9, since "*901*"
        // is five characters; "*1*refcode*refcode#" replaces both, highlighting only the first at
        // 3..7; "*737#" has no placeholder and no span; a null string shows "".
        val expected = listOf("*901*4711#" to 5, "*1*4711*4711#" to 3, "*737#" to -1, "" to -1)
        expected.forEachIndexed { position, (ussd, highlightAt) ->
            val holder = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
            val shown = holder.itemView.findViewById<TextView>(R.id.ussd)!!.text
            assertEquals(ussd, shown.toString())
            // A plain String gives null, and an empty span list is turned into null below, so both
            // mean no highlight.
            val spans = (shown as? Spanned)?.let { s -> s.getSpans(0, s.length, ForegroundColorSpan::class.java).map { s.getSpanStart(it) to s.getSpanEnd(it) } }
            assertEquals(if (highlightAt < 0) null else listOf(highlightAt to highlightAt + 4), spans?.takeIf { it.isNotEmpty() })
        }
    }

    @Test
    fun emailAddressIsCheckedAndAnEmptyLinkClosesTheEmailScreen() {
        Host.init(backend = backend.baseUrl)
        val activity = Host.open("opay://business/sme/cashier/bankUssd/amount").get()
        // The link is passed straight in under "key_share_link", skipping the share flow.
        val email = PaymentLinkShareEmailFragment().apply { arguments = Bundle().apply { putString("key_share_link", "https://x.invalid/l") } }
        activity.showDialogFragment(email)
        Host.settle(100)
        val view = email.requireView()
        val field = view.findViewById<TextInputView>(R.id.tvInputEmail)!!
        val error = activity.getString(R.string.cashier_payment_link_email_address_error)
        // Each address is typed without done; valid ones clear the error and enable confirm,
        // invalid ones show the error and disable it.
        for ((address, valid) in listOf("ada@stores.ng" to true, "ada@stores" to false, "ada stores@x.ng" to false, "@x.ng" to false, "a.b+c@x.co" to true, "" to false)) {
            type(view, R.id.tvInputEmail, address)
            assertEquals(address, if (valid) "" else error, field.errorText)
            assertEquals(address, valid, view.findViewById<View>(R.id.action_confirm)!!.isEnabled)
        }

        // Built with no arguments, so there is no link: the fragment shows the empty-link toast
        // and removes itself.
        val empty = PaymentLinkShareEmailFragment()
        activity.showDialogFragment(empty)
        Host.settle(100)
        assertFalse(empty.isAdded)
        assertEquals(activity.getString(R.string.cashier_payment_link_is_empty), ShadowToast.getTextOfLatestToast())
    }
}
