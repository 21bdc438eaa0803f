package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.cashier.recordPayment.RecordPaymentFragment

/**
 * Invoked as a callback; selects the gift-card payment type, binding's tvGiftCard.
 */
class RecordPaymentGiftCardAction(val fragment: RecordPaymentFragment) : () -> Unit {
    override fun invoke() {
        // The binding is read at click time, not at construction, so it is the fragment's current
        // view.
        RecordPaymentFragment.selectPaymentType(fragment, fragment.binding.tvGiftCard)
    }
}
