package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.base.RecordPayment
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.sdk.module.cashier.recordPayment.RecordPaymentFragment

/**
 * Builds a RECORD_PAYMENT checkout using the note the user typed or picked and submits it.
 */
class RecordPaymentSubmitAction(private val fragment: RecordPaymentFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding
        val request = BaseCheckoutPayRequest().apply {
            orderNo = fragment.viewModel.orderNo
            cashierMethod = "RECORD_PAYMENT"
            // The note goes in exactly as the typed text, with no parsing.
            recordPayment = RecordPayment(binding.tvNote.text.toString())
        }
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        fragment.viewModel.fetchResult(request).addOneShotResourceObserver(
            fragment.viewLifecycleOwner, RecordPaymentObserver(fragment)
        )
    }
}
