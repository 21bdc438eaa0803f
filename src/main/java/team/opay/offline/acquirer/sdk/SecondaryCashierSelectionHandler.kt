/*
 * A function object that forwards each chosen CashierMethod to the held CashierFragment's
 * selectMethod.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.cashier.CashierFragment

class SecondaryCashierSelectionHandler(private val fragment: CashierFragment) : (CashierMethod) -> Unit {

    override fun invoke(method: CashierMethod) {
        fragment.selectMethod(method)
    }
}
