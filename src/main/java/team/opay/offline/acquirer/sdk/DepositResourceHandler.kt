/*
 * Draws each state of a deposit checkout order request onto the DepositFragment's binding. An
 * error shows a toast. Success stores the order number and refer code in the view model, then
 * fills in the deposit tip, code, amount and instructions. A null resource or any other status
 * only updates the loading view.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.amount.MoneyAmount
import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.OpayInfoManager
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.sdk.module.deposit.DepositFragment

class DepositResourceHandler(private val fragment: DepositFragment) : Function1<Resource<CheckOutOrderResponse>?, Unit> {
    override fun invoke(resource: Resource<CheckOutOrderResponse>?) {
        val binding = fragment.binding
        // This runs for every status, so the loading view is hidden again on success, on error or
        // on a null resource.
        binding.httpViewGroup.showIf(resource?.status == Status.LOADING)
        when (resource?.status) {
            Status.ERROR -> {
                fragment.appContext.showToast(resource.error?.message)
            }
            Status.SUCCESS -> {
                fragment.viewModel.apply {
                    val data = resource.data
                    // With null data, both fields become empty strings rather than keeping their
                    // earlier values.
                    orderNo = data?.orderNo ?: ""
                    referCode = data?.referCode ?: ""
                    // A missing expire time is formatted into the tip as 0.
                    binding.depositTimeTip.text = fragment.getString(R.string.deposit_time_tip, data?.orderExpireTime ?: 0L)
                    binding.depositCode.text = referCode
                    val opayInfo = OpayInfoManager.opayInfo
                    // The amount comes from the shared OpayInfoManager, not from this response.
                    val paymentAmount = MoneyAmount(opayInfo?.paymentAmount)
                    binding.depositAmount.text = paymentAmount.toText("")
                    binding.depositInstructionsGroup.showIf(true)
                    // Each success builds a new adapter that holds the same two fixed tips.
                    binding.depositInstructions.adapter = DepositInstructionAdapter().apply {
                        items = listOf(fragment.getString(R.string.deposit_instructions_tip_1), fragment.getString(R.string.deposit_instructions_tip_2))
                        notifyDataSetChanged()
                    }
                }
            }
            else -> doNothing
        }

    }
}
