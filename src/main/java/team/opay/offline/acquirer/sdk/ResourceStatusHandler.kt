/*
 * Observer for the order status request. On success it puts an "All" entry first in the returned
 * status list and gives that same list to both the view model and the adapter, then redraws. On
 * error it shows the error message as a toast. Loading and null resources do nothing.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.sdk.module.deposit.list.StatusFilterFragment

internal class ResourceStatusHandler(private val fragment: StatusFilterFragment) : (Resource<*>?) -> Unit {

    override fun invoke(resource: Resource<*>?) {
        when (resource?.status) {
            Status.SUCCESS -> (resource.data as OrderStatusResp?)?.statusList?.let { list ->
                fragment.viewModel.statusList = list.apply { add(0, CheckoutStatus("All", "All")) }
                fragment.adapter.run {
                    items = list
                    notifyDataSetChanged()
                }
            }
            Status.ERROR -> fragment.appContext.showToast(resource.error?.message)
            else -> doNothing
        }
    }
}
