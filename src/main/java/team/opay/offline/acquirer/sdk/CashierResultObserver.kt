/*
 * Handles a cashier result. An error shows a toast with the error message, a success with data
 * goes to the fragment's onPollResponse, and a null resource or any other status is ignored.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.sdk.module.cashier.BaseCashierFragment

class CashierResultObserver (
    private val fragment: BaseCashierFragment
) : (Resource<CashierResponse>?) -> Unit {

    override fun invoke(resource: Resource<CashierResponse>?) {

        when (resource?.status) {

            Status.ERROR -> fragment.appContext showToast resource.error?.message

            Status.SUCCESS -> {
                // A success that carries no data is dropped without any message.
                resource.data?.let {
                    fragment.onPollResponse(it)
                }
            }

            else -> doNothing
        }
    }
}
