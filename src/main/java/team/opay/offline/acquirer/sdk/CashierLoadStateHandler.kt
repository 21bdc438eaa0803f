/*
 * Reacts to the checkout-order request. The loading view shows only while the status is LOADING,
 * so it hides again on success, on error or when the resource is null. On success, orderNo and
 * referCode are copied into the view model, with missing values stored as empty strings. An error
 * shows its message as a toast.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.sdk.module.cashier.CashierFragment

internal class CashierLoadStateHandler(private val fragment : CashierFragment)
    : (Resource<CheckOutOrderResponse>?) ->Unit{
    override fun invoke(resource: Resource<CheckOutOrderResponse>?) {
        fragment.binding.httpViewGroup.showIf(resource?.status == Status.LOADING)
        when(resource?.status) {
            Status.ERROR -> fragment.appContext.showToast(resource.error?.message)
            Status.SUCCESS -> {
                val data = resource.data
                fragment.viewModel.orderNo = data?.orderNo ?: ""
                fragment.viewModel.referCode = data?.referCode ?: ""
            }
            else -> doNothing
        }
    }
}
