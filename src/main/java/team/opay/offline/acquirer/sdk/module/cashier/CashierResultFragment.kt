/*
 * Shows the final state of a cashier payment. The ResultInfo passed under the "status" argument is
 * read in onCreate. Once the activity exists, that status picks a label and an icon, and the
 * screen shows the amount from the activity-scoped CashierViewModel and the current time. The
 * confirm button either closes the host activity, when an external order is set, or opens the
 * amount screen through a scheme link.
 */
package team.opay.offline.acquirer.sdk.module.cashier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.internal.ActionScheme
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.withMinor
import team.opay.offline.acquirer.sdk.CashierResultBinding
import team.opay.offline.acquirer.sdk.CashierViewModel
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.ResultInfo

class CashierResultFragment : BaseFragment(R.layout.fragment_cashier_result) {
    private val binding by FragmentViewBinding(CashierResultBinding::class.java, this)

    private val viewModel:CashierViewModel by activityViewModels()

    /**
     * Stays null when there are no arguments or the "status" entry is not a ResultInfo; in that
     * case no status text or icon is set.
     */
    private var cashierResult: ResultInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null for a missing or mismatched value instead of throwing.
        cashierResult = arguments?.getSerializable("status") as? ResultInfo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setBlockingOnClickListener {
            // Without an external order, go back to the amount screen
           if (viewModel.externalOrder!=null){
               // With an external order set, the whole host activity is closed instead of opening
               // another screen.
               fragmentActivity.finish()
           }else{
               ActionScheme.open(appContext,
                   "opay://business/sme/cashier/bankUssd/amount"
               )
           }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The amount comes from the shared view model, not from ResultInfo, and is formatted by
        // withMinor.
        binding.posAmount.text = viewModel.amount.withMinor()
        // The when only runs for a non-null status. A status not listed below, such as "REFUNDED",
        // keeps the layout's default text and icon.
        if (cashierResult != null && cashierResult?.status != null) {
            when (cashierResult?.status) {
                "INITIAL" -> {
                    binding.tvStatus.text = getString(R.string.transaction_unpaid)
                    binding.icon.setImageResource(R.drawable.icon_pending)
                }
                "SUCCESS" -> {
                    binding.tvStatus.text = getString(R.string.transaction_successful)
                    binding.icon.setImageResource(R.drawable.icon_success)
                }
                "FAIL", "CLOSE" -> {
                    binding.tvStatus.text = getString(R.string.transaction_failed)
                    binding.icon.setImageResource(R.drawable.icon_failed)
                    // A toast appears only for a non-empty message, with the code in brackets when
                    // present. For example, message "Timeout" with code "E01" gives "Timeout
                    // [E01]", and with an empty code just "Timeout".
                    if(cashierResult?.message?.isNotEmpty() == true){
                        val text = if(cashierResult?.code?.isNotEmpty() == true){
                            "${cashierResult?.message} [${cashierResult?.code}]"
                        }else{
                            "${cashierResult?.message}"
                        }
                        showToast(fragmentActivity, text)
                    }
                }
                "PENDING" -> {
                    binding.tvStatus.text = getString(R.string.transaction_pending)
                    binding.icon.setImageResource(R.drawable.icon_pending)
                }
                "PART_SUCCESS" -> {
                    // A partial payment reuses the success icon but shows its own label.
                    binding.tvStatus.text = getString(R.string.transaction_partially_paid)
                    binding.icon.setImageResource(R.drawable.icon_success)
                }
                "CANCEL" -> {
                    binding.tvStatus.text = getString(R.string.transaction_canceled)
                    binding.icon.setImageResource(R.drawable.icon_failed)
                }
            }
        }
        // The time shown is when this screen is built, not a time taken from ResultInfo. The
        // pattern gives the abbreviated month, the day, the literal word at, and 24-hour time, so
        // 9:05 pm appears as 21:05.
        val formatter = SimpleDateFormat("MMM dd 'at' HH:mm", Locale.getDefault())
        binding.date.text = formatter.format(Date())
    }

    companion object {
    }

}
