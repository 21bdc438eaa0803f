/*
 * Item click handler that logs the tap and passes the chosen status to onFilterSelected, if it is
 * set. It then dismisses the filter. position is only logged.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.internal.Logger
import team.opay.offline.acquirer.sdk.module.deposit.list.StatusFilterFragment

internal class StatusFilterItemClick(private val fragment: StatusFilterFragment) : (Int, CheckoutStatus) -> Unit {
    override fun invoke(position: Int, item: CheckoutStatus) {
        Logger.i("position = $position, item = $item")
        fragment.onFilterSelected?.invoke(item)
        fragment.dismiss()
    }
}
