/*
 * Renders an order-detail Resource into the fragment's views. The loading overlay shows only while
 * loading. A success fills the creation time, amount, status and order fields, and an error shows
 * a toast.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.base.amount.MoneyAmount
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.Format
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.sdk.module.deposit.list.CheckOutDetailsFragment

internal class CheckOutDetailsObserver(private val fragment: CheckOutDetailsFragment) : (Resource<*>?) -> Unit {

    override fun invoke(resource: Resource<*>?) {
        val binding = fragment.binding
        // Runs for every status, so the overlay hides once a result or a null resource arrives.
        binding.httpViewGroup.showIf(resource?.status == Status.LOADING)
        when (resource?.status) {
            // A success whose data is null changes no field.
            Status.SUCCESS -> (resource.data as OrderDetailDto?)?.let { data ->
                binding.createTime.text = Format.format(data.createTime, "yyyy-MM-dd HH:mm:ss")
                binding.amount.text = MoneyAmount(data.orderAmount).toText()
                binding.status.setValue(data.orderStatus)

                binding.depositMethod.setValue(data.depositMethod)
                binding.referenceCode.setValue(data.referCode)
                binding.recipientAccount.setValue(data.recipientAccount)
                binding.transactionNumber.setValue(data.outOrderNo)
            }
            // The error's message is passed to showToast even when it is null.
            Status.ERROR -> fragment.appContext.showToast(resource.error?.message)

            else -> doNothing
        }
    }
}
