/*
 * A no-argument callback that selects tvSellCredit as the payment type through
 * RecordPaymentFragment, so the fragment's binding must exist when invoked.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.cashier.recordPayment.RecordPaymentFragment

internal class SellCreditClickListener(private val fragment: RecordPaymentFragment): () -> Unit {

    override fun invoke() {
        RecordPaymentFragment.selectPaymentType(fragment,
            fragment.binding.tvSellCredit
        )
    }
}
