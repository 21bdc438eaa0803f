/*
 * The screen shows the order amount and phone number from shareInfo and requests a payment link
 * for the order with the pay type PAYMENT_LINK. The result of that request goes to
 * PaymentLinkResultHandler. The copy button puts url on the clipboard. The share button starts a
 * ShareAction, and an OK result from the share screen carrying ShareItem.EMAIL opens
 * PaymentLinkShareEmailFragment with the current url. shareInfo must be set before onViewCreated
 * runs, because the view and the request read it only there.
 */
package team.opay.offline.acquirer.sdk.module.cashier.paymentLink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.base.showDialogFragment
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.copyToClipboard
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.base.internal.withMinor
import team.opay.offline.acquirer.sdk.PaymentLinkResultHandler
import team.opay.offline.acquirer.sdk.PaymentLinkShareBinding
import team.opay.offline.acquirer.sdk.PaymentLinkShareInfo
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.module.cashier.BaseCashierFragment
import team.opay.offline.acquirer.share.ShareItem

/**
 * Gets a payment link for the order and shares it: copy, or the host's share screen, whose e-mail
 * choice is sent from this SDK.
 */
class PaymentLinkShareFragment : BaseCashierFragment(R.layout.fragment_payment_link_share) {

    /**
     * The view binding is obtained through the library delegate from PaymentLinkShareBinding for
     * this fragment.
     */
    val binding by FragmentViewBinding(PaymentLinkShareBinding::class.java, this)

    /** Order number and amount at the time the method was chosen. */
    var shareInfo: PaymentLinkShareInfo? = null

    /**
     * The copy button and the e-mail dialog read url when they are used, not in onViewCreated, so
     * a value assigned after the view is created is the one they use.
     */
    var url = ""
    var paymentLinkShareDesc = ""
    var shareContent = ""

    /**
     * The host's share screen answers with the channel chosen under "ShareItem"; e-mail is sent
     * from this SDK.
     */
    val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK &&
                result.data?.getSerializableExtra("ShareItem") == ShareItem.EMAIL
            ) {
                // The link is passed under "key_share_link" with the value url holds at the moment
                // the share result arrives.
                showDialogFragment(PaymentLinkShareEmailFragment().apply {
                    arguments = Bundle().apply { putString("key_share_link", url) }
                })
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The amount shown is read from shareInfo once, here, so a later change to shareInfo does
        // not update the screen.
        binding.requestAmount.text = getString(R.string.checkout_amount_currency, shareInfo?.amount.withMinor())
        // The phone group is hidden when the mobile number is null or empty, which includes the
        // case where shareInfo itself is null.
        binding.phoneGroup.showIf(!shareInfo?.mobile.isNullOrEmpty())
        binding.phoneNum.text = shareInfo?.mobile
        // The clipboard entry is labelled with the payment_link_title string, and it copies url as
        // it is at click time.
        binding.copyLinkButton.setBlockingOnClickListener {
            copyToClipboard(appContext, getString(R.string.payment_link_title), url)
        }
        binding.shareLinkButton.setBlockingOnClickListener(ShareAction(this))

        // The request pairs the order number with the pay type "PAYMENT_LINK". Its result goes to
        // PaymentLinkResultHandler through an observer tied to viewLifecycleOwner rather than to
        // the fragment itself.
        viewModel.fetchResult(BaseCheckoutPayRequest(shareInfo?.orderNo, "PAYMENT_LINK"))
            .addOneShotResourceObserver(viewLifecycleOwner, PaymentLinkResultHandler(this))
    }
}
