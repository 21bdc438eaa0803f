/*
 * Handles the resource from the bank USSD pre-order request. The loading view shows only while the
 * status is LOADING, and an error becomes a toast. A success stores the order number and amount in
 * the view model, then adds a new BankUssdFragment with the root fragment.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.addHideFragment
import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.getRootFragment
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.sdk.module.cashier.bankUssd.BankUssdAmountFragment
import team.opay.offline.acquirer.sdk.module.cashier.bankUssd.BankUssdFragment

class BankUssdResultHandler(val fragment: BankUssdAmountFragment,val preRequest: BankUssdPreReq) : (Resource<*>?)-> Unit{
    override fun invoke(resource: Resource<*>?) {
        // A null resource hides the loading view and falls through to the else branch.
        fragment.binding.httpViewGroup.showIf(resource?.status == Status.LOADING)
        when (resource?.status) {
            Status.ERROR -> fragment.appContext.showToast(resource.error?.message)
            Status.SUCCESS -> {
                (resource.data as BankUssdPreResp?)?.let {
                    // A missing order number or amount is stored as an empty string.
                    fragment.viewModel.orderNo = it.orderNo?:""
                    fragment.viewModel.setAmount(preRequest.orderAmount.value?:"")
                    val root = fragment.getRootFragment()
                    // The root fragment is both the new screen's preFragment and the last argument
                    // to addHideFragment.
                    fragment.fragmentActivity.addHideFragment(R.id.fragment_container,BankUssdFragment().apply {
                        preFragment = root
                    }, root)
                }
            }
            else -> doNothing
        }
    }
}
