/*
 * Fills the cashier screen when the payment-method request finishes. On success it writes the
 * amount to the header and the confirm button, and appends both method lists to the fragment's
 * shared paymentMethods list. It then preselects the first primary method and gives each list to
 * its own adapter. An error shows its message as a toast, while a null resource or any other
 * status leaves the screen untouched.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.withMinor
import team.opay.offline.acquirer.sdk.module.cashier.CashierFragment

internal class CashierDataHandler(private val fragment: CashierFragment)
    : (Resource<CashierMethodResponse>?) -> Unit {
    override fun invoke(resource: Resource<CashierMethodResponse>?) {
        when(resource?.status) {
            Status.SUCCESS -> {
                val data = resource.data
                fragment.binding.cashierAmount.text = fragment.viewModel.amount
                fragment.binding.confirmButton.text = fragment.getString(R.string.cashier_confirm,
                    fragment.viewModel.amount.withMinor())
                val payList = data?.payList ?: emptyList()
                val secondList = data?.secondList ?: emptyList()
                fragment.paymentMethods.addAll(payList)
                fragment.paymentMethods.addAll(secondList)
                // An empty primary list leaves selectedMethod as it was, and no method is marked
                // selected.
                payList.getOrNull(0)?.let {
                    it.selected = true
                    fragment.selectedMethod = it
                }
                fragment.primaryAdapter.items = payList
                fragment.primaryAdapter.notifyDataSetChanged()
                fragment.secondaryAdapter.items = secondList
                fragment.secondaryAdapter.notifyDataSetChanged()
            }
            Status.ERROR -> fragment.appContext.showToast(resource.error?.message)
            else -> doNothing
        }
    }
}
