/*
 * Takes a cash payment for the current cashier order. It shows the order amount, checks the
 * customer phone after each edit, and on confirm reads the cash received from the input, falling
 * back to the order amount. The confirm step stores that value in amount, hides the keyboard and
 * asks the view model for the payment result of the order with the cash method. That result is
 * observed once, bound to the view lifecycle, and handed to a CashPaymentResultAction built from
 * this fragment.
 */
package team.opay.offline.acquirer.sdk.module.cashier.cash

import android.os.Bundle
import android.view.View
import java.math.BigDecimal
import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.Verify
import team.opay.offline.acquirer.base.internal.hideKeyboard
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.withMinor
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.sdk.CashPaymentResultAction
import team.opay.offline.acquirer.sdk.CashierFragmentCashBinding
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.module.cashier.BaseCashierFragment

class CashFragment
: BaseCashierFragment(R.layout.cashier_fragment_cash) {

    internal val binding by FragmentViewBinding(CashierFragmentCashBinding::class.java, this)

    // Set only on a confirm whose input parses, so a rejected input leaves the value from the
    // previous confirm, or zero.
    internal var amount = BigDecimal.ZERO

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.receiveAmount.text = getString(R.string.checkout_amount_currency,  viewModel.amount.withMinor())

        binding.actualAmount.hintText=viewModel.amount.withMinor()
        binding.customerPhone.doAfterTextChanged {
            // The field stays activated while its text fails phone verification, and this is
            // rechecked after every edit.
            binding.customerPhone.isActivated = !Verify.verifyPhone(binding.customerPhone.inputText)
        }

        // Pressing done on the keyboard runs the same confirm path as tapping the button.
        binding.customerPhone.actionDone {
            binding.confirmButton.callOnClick()

        }

        binding.confirmButton.setBlockingOnClickListener {
            // An empty input means the full order amount was received
            amount = if (binding.actualAmount.inputText.isEmpty()) {
                BigDecimal(viewModel.amount)
            } else {
                // Typed text that is not a plain decimal, such as "." or "1,000", marks the field
                // and sends no payment request.
                binding.actualAmount.inputText.toBigDecimalOrNull()
                    .also { binding.actualAmount.isActivated = it == null } ?: return@setBlockingOnClickListener
            }


            binding.actualAmount.hideKeyboard()
            addOneShotResourceObserver(
                viewModel.fetchResult(BaseCheckoutPayRequest().apply {
                    orderNo = viewModel.orderNo
                    cashierMethod = "CASH"
                }),
                viewLifecycleOwner,
                CashPaymentResultAction(this)
            )
        }
    }

    companion object
}
