/*
 * Applies a chosen checkout status as the deposit list filter. It stores the status, shows its
 * name, updates the search request's status array and then reloads the list.
 */
package team.opay.offline.acquirer.sdk

import androidx.appcompat.widget.AppCompatTextView

import team.opay.offline.acquirer.sdk.module.deposit.list.DepositListFragment

class DepositFilterHandler(
    private val fragment: DepositListFragment,
    private val statusView: AppCompatTextView
) : (CheckoutStatus) -> Unit {

    override fun invoke(checkoutStatus: CheckoutStatus) {

        // The selected status is stored before searching so onRefresh sees the new filter.
        fragment.selectedStatus = checkoutStatus

        statusView.text = checkoutStatus.codeName

        // The code "All" sets the status array to null. Any other code becomes a one-element list,
        // and a null code becomes an empty string.
        checkoutStatus.code.takeIf { it == "All" }?.apply {
            fragment.searchRequest.orderStatusArray = null
        } ?: run { fragment.searchRequest.orderStatusArray = arrayListOf(checkoutStatus.code.orEmpty()) }

        fragment.onRefresh()

    }

}
