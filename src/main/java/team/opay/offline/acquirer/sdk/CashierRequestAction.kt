/*
 * Starts a poll for the order number held by the cashier fragment's view model. It then attaches a
 * one-shot CashierResultObserver, tied to that fragment, to the resulting LiveData.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.sdk.module.cashier.BaseCashierFragment

class CashierRequestAction(
    private val fragment: BaseCashierFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.let {
            OrderPollAction(OrderPollRequest(it.orderNo)).asLiveData()
        }.addOneShotResourceObserver(fragment, CashierResultObserver(fragment))
    }
}
