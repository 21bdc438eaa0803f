package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.module.cashier.CashierFragment

/**
 * Adapts a CashierFragment to a plain (CashierMethod) -> Unit so it can be handed out as a
 * selection callback.
 */
class SecondaryCashierSelectionHandler(fragment: CashierFragment) : (CashierMethod) -> Unit {
    private val fragment = fragment

    override fun invoke(method: CashierMethod) {
        fragment.selectMethod(method)
    }
}
