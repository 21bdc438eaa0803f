/*
 * Handles a click on a deposit list row by opening a CheckOutDetailsFragment for that order. The
 * order number goes in under "key_id", and the page is added over the owner's parent fragment, or
 * over the owner itself, which it hides.
 */
package team.opay.offline.acquirer.sdk

import android.os.Bundle

import team.opay.offline.acquirer.base.base.addHideFragment
import team.opay.offline.acquirer.sdk.module.deposit.list.CheckOutDetailsFragment
import team.opay.offline.acquirer.sdk.module.deposit.list.DepositListFragment

class DepositItemClickHandler(private val owner: DepositListFragment) : Function2<CheckoutOrderListDto, Int, Unit> {
    override fun invoke(item: CheckoutOrderListDto, position: Int) {
        // The arguments are set before the add call, so they are already in place when the
        // fragment is created.
        val detailsFragment = CheckOutDetailsFragment().apply {
            arguments = Bundle().apply {
                putString("key_id", item.orderNo)
            }
        }
        // The details page is shown over the parent fragment, or over this one if there is none
        val parentFragment = owner.parentFragment ?: owner
        // This is set before the fragment is added, so it already refers to the fragment it
        // covers.
        detailsFragment.preFragment = parentFragment
        owner.fragmentActivity.addHideFragment(R.id.fragment_container, detailsFragment, parentFragment)
    }
}
