/*
 * Runs a card payment on a MiniPOS through an external screen, then confirms the outcome by
 * polling. On view creation it builds a deep link from the shared order number and amount and
 * launches it through the result launcher. A successful return carries a JSON payment response
 * whose polling count and interval configure the polling before the first immediate poll. Each
 * poll reply goes to onPollResponse, which shows a final result or polls again, while
 * onPollStateChanged shows the loading view. Any other result code closes the host activity.
 */
package team.opay.offline.acquirer.sdk.module.cashier.miniPos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.PosPayResponse
import team.opay.offline.acquirer.base.internal.ActionScheme
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.sdk.CashierFragmentMPosBinding
import team.opay.offline.acquirer.sdk.CashierResponse
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.module.cashier.BaseCashierFragment

/**
 * MIniPOS
 */
class MposFragment : BaseCashierFragment(R.layout.cashier_fragment_m_pos) {

    private val binding by FragmentViewBinding(CashierFragmentMPosBinding::class.java, this)

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    result.data?.run {
                        // If the extra is missing, the lambda returns early, so polling does not
                        // start and the screen stays open.
                        val value =
                            getSerializableExtra("PosPayResponse") ?: return@registerForActivityResult
                        // The extra holds JSON text, which Gson turns into a PosPayResponse
                        // carrying the polling settings.
                        val response =
                            Gson().fromJson(value as String, PosPayResponse::class.java)
                        setPollingConfig(response.pollingCount, response.pollingTimeInterval)
                        poll(immediate = true)
                    }
                }

                else -> {
                    // Any result other than RESULT_OK, such as a cancel, closes the whole activity
                    // without polling.
                    fragmentActivity.finish()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val url = String.format(
            "opay://acquirer/miniPos/payment?orderNo=%s&amount=%s&source=%s&cashierMethod=%s",
            viewModel.orderNo,
            viewModel.amount,
            "2",
            "MINI_POS"
        )

        // Runs on every onViewCreated, so each time the view is created the MiniPOS screen is
        // launched again.
        resultLauncher.launch(ActionScheme.getIntent(this, url))
    }

    override fun onPollResponse(response: CashierResponse) {
        // FAIL, CLOSE and CANCEL all end as a FAIL result with the server message and code, or
        // empty strings when these are null.
        when (response.status) {
            "SUCCESS" -> {
                showResult("SUCCESS")
                // Success is signalled only once polling confirms the payment.
                finishWithSuccess()
            }
            "FAIL", "CLOSE", "CANCEL" -> showResult(
                "FAIL",
                response.message ?: "",
                response.code ?: ""
            )

            "PART_SUCCESS" -> showResult("PART_SUCCESS")
            else -> { /*loop poll*/
                // Any status not matched above is treated as still pending and is polled again
                // without the immediate flag.
                poll()
            }
        }
    }

    override fun onPollStateChanged(show: Boolean) {
        // The loading view group stays visible only while a poll request is in flight.
        binding.httpViewGroup.showIf(show)
    }

    companion object {
        fun newInstance() = MposFragment()
    }
}
