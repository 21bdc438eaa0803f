/*
 * Forwards the cashier method the user picks to CashierFragment.selectMethod.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.cashier.CashierFragment

class CashierSelectionHandler(
    private val fragment: CashierFragment
) : (CashierMethod) -> Unit {

    override fun invoke(method: CashierMethod) {
        fragment.selectMethod(method)
    }
}
