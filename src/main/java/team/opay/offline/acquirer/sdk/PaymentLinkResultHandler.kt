/*
 * Reacts to the payment-link request on behalf of PaymentLinkShareFragment by toggling its loading
 * view, filling in the link, and then closing the fragment with success or showing an error and
 * going back.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.sdk.module.cashier.paymentLink.PaymentLinkShareFragment

/**
 * Implemented as a function type, so an instance can be passed directly wherever a
 * (Resource<PaymentChannels>?) -> Unit handler is expected.
 */
class PaymentLinkResultHandler(
    private val fragment: PaymentLinkShareFragment
) : (Resource<PaymentChannels>?) -> Unit {
    override fun invoke(resource: Resource<PaymentChannels>?) {
        fragment.apply {
            // The loading view shows only while the status is LOADING, and is hidden for every
            // other status and for a null resource.
            showIf(binding.httpViewGroup, resource?.status == Status.LOADING)

            when (resource?.status) {
                Status.SUCCESS -> {
                    resource.data?.let {  channels ->
                        channels.paymentLink.let { link ->
                            paymentLinkShareDesc = link?.paymentLinkShareDesc.orEmpty()
                            url = link?.url.orEmpty()
                            binding.paymentShareLink.text = url
                            binding.expireTips.text = getString(R.string.cashier_payment_link_expired, link?.expireTime ?: 0L)
                        }
                    }
                    // This runs on every success, including one that has no data.
                    finishWithSuccess()
                }
                Status.ERROR -> {
                    // The error message is shown as a toast, and the page is then closed through
                    // back navigation.
                    appContext.showToast(resource.error?.message)
                    onBackPressed()
                }
                else -> doNothing
            }

        }
    }
}
