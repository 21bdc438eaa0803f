/*
 * Handles a payment channels result for RecordPaymentFragment. Success finishes the fragment and
 * an error shows a toast. Other states, including null, do nothing.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.sdk.module.cashier.recordPayment.RecordPaymentFragment

class RecordPaymentObserver(private val fragment: RecordPaymentFragment) :
  (Resource<PaymentChannels>?) -> Unit {

  override fun invoke(resource: Resource<PaymentChannels>?) {
    when (resource?.status) {
      Status.SUCCESS -> {
          // The SUCCESS result is shown only when data is present, but finishWithSuccess runs
          // either way.
          if (resource.data != null) {
              fragment.showResult("SUCCESS");
          }
          fragment.finishWithSuccess()
      }

      Status.ERROR -> {
          showToast(fragment.appContext, resource.error?.message)
      }
      else -> doNothing
    }
  }

}
