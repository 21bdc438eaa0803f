/*
 * Reacts to the state of an email-share request in PaymentLinkShareEmailFragment. It shows a
 * loading view while the request runs. On success it shows a toast, hides the keyboard and
 * dismisses the fragment. On error it toasts the error message.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.hideKeyboard
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.sdk.module.cashier.paymentLink.PaymentLinkShareEmailFragment

class ShareEmailResultObserver(private val fragment: PaymentLinkShareEmailFragment) :
    (Resource<*>?) -> Unit {
    override fun invoke(resource: Resource<*>?) {
        //开启 loading
        fragment.binding.httpViewGroup.showIf(resource?.status == Status.LOADING)

        // A null resource and LOADING both fall through to doNothing.
        when (resource?.status) {
            Status.SUCCESS -> {
                fragment.appContext.showToast(fragment.getString(R.string.cashier_payment_link_email_sent_success))
                fragment.binding.emailInput.hideKeyboard()
                fragment.dismiss()
            }

            Status.ERROR -> {
                fragment.appContext.showToast(resource.error?.message)
            }

            else -> doNothing
        }
    }
}
