/*
 * Handles the result of the cash payment request for a CashFragment. On success it works out the
 * change and replaces the container with a result screen showing the change, the received amount,
 * the customer phone and the order number. It then finishes the fragment with success. On error it
 * shows the error message as a toast. A null resource has a null status, so it falls into the else
 * branch with any other status and nothing happens.
 */
package team.opay.offline.acquirer.sdk

import java.math.BigDecimal

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.replaceFragment
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.sdk.module.cashier.cash.CashFragment
import team.opay.offline.acquirer.sdk.module.cashier.cash.CashResultFragment

class CashPaymentResultAction(private val fragment: CashFragment) : Function1<Resource<*>?, Unit> {

    override fun invoke(resource: Resource<*>?) {
        when (resource?.status) {
            Status.SUCCESS -> {
                // Example: a received amount of 100 for an order of "95.50" gives 4.50; an order
                // amount that is not numeric makes BigDecimal throw.
                val reduceAmount =
                    fragment.amount - BigDecimal(fragment.viewModel.amount)
                // BigDecimal's toString keeps the scale, so the change can read "4.50" rather than
                // "4.5".
                val reduceAmountStr = reduceAmount.toString()
                val amountStr = fragment.amount.toString()
                val phone = fragment.binding.customerPhone.inputText
                val orderNo = fragment.viewModel.orderNo

                fragment.fragmentActivity.replaceFragment(
                    R.id.fragment_container,
                    CashResultFragment.newInstance(
                        reduceAmountStr,
                        amountStr,
                        phone,
                        orderNo
                    )
                )
                fragment.finishWithSuccess()
            }
            Status.ERROR -> {
                fragment.appContext.showToast(resource.error?.message)
            }
            else -> {
                doNothing
            }
        }
    }

}
