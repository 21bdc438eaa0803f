/*
 * Calls RecordPaymentFragment.selectPaymentType with its fragment and that fragment's tvCheck
 * view, wherever a no-argument callback is expected.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.cashier.recordPayment.RecordPaymentFragment

class RecordPaymentCheckAction(
    private val fragment: RecordPaymentFragment
) : () -> Unit {

    override fun invoke() {
        RecordPaymentFragment.selectPaymentType(fragment, fragment.binding.tvCheck)
    }
}
