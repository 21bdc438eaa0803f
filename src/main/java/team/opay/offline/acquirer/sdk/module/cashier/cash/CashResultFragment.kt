/*
 * Shows the result of a cash collection: reduceAmount when it is above zero, or a no-change
 * message otherwise, along with amount, and finishes the hosting activity on confirm. Both values
 * arrive as string arguments written by newInstance. They are read in onCreate, before the view is
 * built.
 */
package team.opay.offline.acquirer.sdk.module.cashier.cash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import java.math.BigDecimal
import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.withMinor
import team.opay.offline.acquirer.sdk.FragmentCashResultBinding
import team.opay.offline.acquirer.sdk.CashierViewModel
import team.opay.offline.acquirer.sdk.R

class CashResultFragment
: BaseFragment(R.layout.fragment_cash_result) {


    private val binding by FragmentViewBinding(FragmentCashResultBinding::class.java, this)

    private val viewModel by activityViewModels<CashierViewModel>()

    private  var  reduceAmount=""
    private  var  amount=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become empty strings rather than null.
        reduceAmount = arguments?.getString("reduceAmount").orEmpty()
        amount = arguments?.getString("amount").orEmpty()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)




        // reduceAmount must be a decimal string, since BigDecimal throws NumberFormatException for
        // an empty or non-numeric value. For example, "0" or "-5" picks the no-change text, while
        // "20" shows the amount line.
        if(BigDecimal(reduceAmount)> BigDecimal.ZERO){
            binding.amountReduce.text =getString(R.string.cash_collection_result_amount,  reduceAmount.withMinor())
        }else{
            binding.amountReduce.text =getString(R.string.check_out_amount_no_change)
        }
        binding.amount.text = getString(R.string.out_of,  amount.withMinor())

        binding.confirmButton.setBlockingOnClickListener {
            fragmentActivity.finish()
        }
    }

    companion object {
        /**
         * The keys written here must match the ones read in onCreate.
         */
        fun newInstance(reduceAmount: String, amount: String, phone: String, orderNo: String) =
            CashResultFragment().apply {
                arguments = Bundle().apply {
                    putString("reduceAmount", reduceAmount)
                    putString("amount", amount)
                    putString("phone", phone)
                    putString("orderNo", orderNo)
                }
            }
    }
}
