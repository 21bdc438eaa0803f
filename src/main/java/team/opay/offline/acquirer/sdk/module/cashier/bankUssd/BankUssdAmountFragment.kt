/*
 * Collects an amount for a bank USSD payment and checks it with a Service built from fixed values.
 * When the amount passes, it sends a USSD pre-request, and its single result goes to
 * BankUssdResultHandler.
 */
package team.opay.offline.acquirer.sdk.module.cashier.bankUssd

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.base.Service
import team.opay.offline.acquirer.base.base.amount.MoneyAmount
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.sdk.AmountPayAction
import team.opay.offline.acquirer.sdk.BankUssdPreReq
import team.opay.offline.acquirer.sdk.BankUssdResultHandler
import team.opay.offline.acquirer.sdk.CashierViewModel
import team.opay.offline.acquirer.sdk.FragmentBankUssdAmountBinding
import team.opay.offline.acquirer.sdk.R

class BankUssdAmountFragment : BaseFragment(R.layout.fragment_bank_ussd_amount) {
    internal val binding: FragmentBankUssdAmountBinding by FragmentViewBinding(FragmentBankUssdAmountBinding::class.java, this)

    internal val viewModel: CashierViewModel by activityViewModels()

    /**
     * Built once per fragment from two fixed strings. validateAmount uses it both to judge the
     * typed amount and to supply the error text shown when that check fails.
     */
    private var service = Service.default("2", "1000000")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fires on the input's done action. A failing amount leaves its error on the field and
        // sends nothing.
        binding.inputAmount.actionDone {
            if (validateAmount()) {
                val request = BankUssdPreReq("USSD", MoneyAmount(binding.inputAmount.getInputText()))
                viewModel.repository

                // The result is observed against viewLifecycleOwner, and the handler gets the same
                // request object that was sent, with channel "USSD".
                AmountPayAction(request).asLiveData()
                    .addOneShotResourceObserver(viewLifecycleOwner, BankUssdResultHandler(this, request))
            }
        }
    }

    /**
     * The isMoneyInvalid result sets the field's activated state and error text: the service limit
     * when invalid, empty otherwise. The .not() then flips it, so true means the amount may be
     * sent.
     */
    private fun validateAmount() = service.isMoneyInvalid(MoneyAmount(binding.inputAmount.getInputText()))
        .apply {
            binding.inputAmount.isActivated = this
            if (this) binding.inputAmount.errorText = service.getServiceLimit(appContext)
            else binding.inputAmount.errorText = ""
        }.not()

    companion object
}
