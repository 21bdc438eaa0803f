/*
 * Asks for an email address and sends a payment link to it. The link comes from the
 * "key_share_link" argument, and a missing or empty link shows a toast and dismisses the dialog.
 * Every text change revalidates the address, which sets the error text and enables or disables
 * confirm; the keyboard's done action triggers the same confirm click. Confirm builds a send-email
 * request, runs PaymentLinkEmailAction, and observes its result once with ShareEmailResultObserver
 * bound to this fragment. Each resume focuses the input and opens the keyboard after a short
 * delay.
 */
package team.opay.offline.acquirer.sdk.module.cashier.paymentLink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseDialogFragment
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.Verify
import team.opay.offline.acquirer.base.internal.hideKeyboard
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.showKeyboard
import team.opay.offline.acquirer.sdk.CashierViewModel
import team.opay.offline.acquirer.sdk.PaymentLinkEmailAction
import team.opay.offline.acquirer.sdk.PaymentLinkSendEmailReq
import team.opay.offline.acquirer.sdk.PaymentLinkShareEmailBinding
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.ShareEmailResultObserver

class PaymentLinkShareEmailFragment : BaseDialogFragment() {

    internal val binding by FragmentViewBinding(PaymentLinkShareEmailBinding::class.java, this)

    private val viewModel by activityViewModels<CashierViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val shareLink = arguments?.getString("key_share_link") ?: ""

        if (shareLink.isEmpty()) {
            appContext.showToast(getString(R.string.cashier_payment_link_is_empty))
            dismiss()
        }

        binding.run {

            emailInput.run {
                doAfterTextChanged {
                    validateEmail()
                }
                actionDone {
                    // callOnClick goes through the confirm listener, so the done key runs the same
                    // validation and request as a tap.
                    binding.confirmButton.callOnClick()
                }
            }

            confirmButton.setBlockingOnClickListener {
                // Validation runs again here because the text may have changed since the button
                // was last enabled.
                if (validateEmail()) {
                    val req = PaymentLinkSendEmailReq(
                        userEmail = emailInput.getInputText(),
                        payLinkUrl = shareLink
                    )
                    // The one-shot observer is tied to viewLifecycleOwner, so it handles a single
                    // result and stops when the view is destroyed.
                    PaymentLinkEmailAction(req).asLiveData()
                        .addOneShotResourceObserver(viewLifecycleOwner, ShareEmailResultObserver(this@PaymentLinkShareEmailFragment))
                }
            }

            cancelButton.setBlockingOnClickListener {
                // The keyboard is hidden before dismissing so it does not stay open over the
                // screen underneath.
                emailInput.hideKeyboard()
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.emailInput.apply {
            // This runs on every resume, so returning to the dialog focuses the field and reopens
            // the keyboard after 200 ms.
            mHandler.postDelayed({
                requestFocus()
                showKeyboard()
            }, 200)
        }
    }

    /**
     * Returns whether Verify accepts the current text, clears or sets the inline error to match,
     * and enables confirm only when the address is valid.
     */
    private fun validateEmail(): Boolean {
        val valid = Verify.verifyEmail(binding.emailInput.getInputText())
        if (valid) {
            binding.emailInput.errorText = ""
        } else {
            binding.emailInput.errorText = getString(R.string.cashier_payment_link_email_address_error)
        }
        binding.confirmButton.isEnabled = valid
        return valid
    }

    companion object
}
