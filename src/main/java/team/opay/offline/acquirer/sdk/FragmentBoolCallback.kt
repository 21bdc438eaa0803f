/*
 * Passes each pending-poll flag straight on to the cashier fragment's onPollStateChanged.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.cashier.BaseCashierFragment

class FragmentBoolCallback(private val fragment: BaseCashierFragment) : Function1<Boolean, Unit> {
    override fun invoke(hasPending: Boolean) {
        fragment.onPollStateChanged(hasPending)
    }
}
