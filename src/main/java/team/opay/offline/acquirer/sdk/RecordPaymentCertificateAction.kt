/*
 * Selects the certificate payment type by passing the fragment and its tvCertificate view to
 * selectPaymentType.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.cashier.recordPayment.RecordPaymentFragment

class RecordPaymentCertificateAction(val fragment: RecordPaymentFragment) : () -> Unit {
    override fun invoke() {
        RecordPaymentFragment.selectPaymentType(fragment, fragment.binding.tvCertificate)
    }
}
