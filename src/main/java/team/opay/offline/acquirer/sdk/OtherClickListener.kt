/*
 * A no-argument callback that marks the fragment's tvOther view as the chosen payment type,
 * reading the binding only when invoked.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.cashier.recordPayment.RecordPaymentFragment

internal class OtherClickListener(private val fragment: RecordPaymentFragment): () -> Unit {

    override fun invoke() {
        RecordPaymentFragment.selectPaymentType(fragment,
            fragment.binding.tvOther
        )
    }
}
