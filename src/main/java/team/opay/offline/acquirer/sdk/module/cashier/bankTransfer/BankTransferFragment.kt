/*
 * Shows a bank-transfer payment code for the current order and watches for payment through the
 * polling in BaseCashierFragment. Once the activity exists, the code label is cleared and
 * loadTransferCode requests a code. The response sets the polling count and interval, and polling
 * then starts. Each poll result arrives in onPollResponse, which polls again, shows a result or
 * offers to regenerate the code. Meanwhile the user can copy or share the code, ask for a check,
 * or regenerate the code.
 */
package team.opay.offline.acquirer.sdk.module.cashier.bankTransfer

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.copyToClipboard
import team.opay.offline.acquirer.base.internal.hide
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.show
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.sdk.CashierResponse
import team.opay.offline.acquirer.sdk.FragmentBankTransferBinding
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.module.cashier.BaseCashierFragment

class BankTransferFragment : BaseCashierFragment(R.layout.fragment_bank_transfer) {
    private val binding by FragmentViewBinding(FragmentBankTransferBinding::class.java, this)

    companion object {
    }

    /**
     * This always returns false. Polling here starts only through explicit poll calls from
     * loadTransferCode, the check button and onPollResponse.
     */
    override val isPollingEnabled: Boolean get() {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.copyImage.setBlockingOnClickListener {
            // Copies the label text as shown. Before a code has loaded this is empty, because
            // onActivityCreated clears the label.
            copyToClipboard(
                appContext,
                getString(R.string.transfer_code_copy),
                binding.paymentCodeLabel.text.toString()
            )

            showToast(appContext, getString(R.string.transfer_code_copied))
        }
        binding.shareImage.setBlockingOnClickListener {
            val context = appContext
            // The prefix string and the code are joined with no separator.
            val text = getString(R.string.transfer_code_copy) + binding.paymentCodeLabel.text
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                // Android requires NEW_TASK when startActivity is called from a context that is
                // not an Activity.
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(shareIntent)
            } catch (e: Exception) {
                // For example, when no installed app handles ACTION_SEND, the resulting exception
                // ends up here as a toast.
                showToast(
                    context,
                    context.getString(R.string.feature_not_supported)
                )
                e.printStackTrace()
            }
        }
        binding.checkResult.setBlockingOnClickListener {
            showToast(appContext, R.string.bank_transfer_paying)
            poll(true)
        }
        binding.regenerateButton.setBlockingOnClickListener {
            // Regenerating repeats the same request with the current orderNo, which onPollResponse
            // may have replaced.
            loadTransferCode()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.paymentCodeLabel.text = ""
        loadTransferCode()
    }

    override fun onPollingFinished() {
        // This is a callback from BaseCashierFragment. Showing the regenerate group lets the user
        // request a fresh code.
        binding.regenerateGroup.showIf(true)
    }

    override fun onPollResponse(response: CashierResponse) {
        // A null orderNo becomes "", and the next loadTransferCode sends that value.
        viewModel.orderNo = response.orderNo ?: ""
        // INITIAL stops here and offers regeneration. SUCCESS shows the result and finishes.
        // PART_SUCCESS shows its result without finishing or polling. CANCEL, FAIL and CLOSE are
        // all shown as "FAIL" with the server message and code. Any other status, such as PENDING,
        // triggers another poll.
        when (response.status) {
            "INITIAL" -> {
                binding.regenerateGroup.showIf(true)
            }
            "SUCCESS" -> {
                showResult("SUCCESS")
                finishWithSuccess()
            }
            "PART_SUCCESS" -> showResult("PART_SUCCESS")
            "CANCEL",
            "FAIL",
            "CLOSE" -> showResult(
                "FAIL",
                response.message ?: "",
                response.code ?: ""
            )
            else -> {
                poll()
            }
        }
    }

    private fun loadTransferCode() {
        // The request sends the current orderNo with the fixed type "RECEIVE_MONEY". The one-shot
        // observer is tied to viewLifecycleOwner, so it does not outlive the view.
        viewModel.fetchResult(
            BaseCheckoutPayRequest(
                viewModel.orderNo,
                "RECEIVE_MONEY"
            )
        ).addOneShotResourceObserver(viewLifecycleOwner) { resource ->
            binding.httpViewGroup.showIf(resource?.status == Status.LOADING)
            // The loading group is visible only while the status is LOADING and is hidden for
            // every other status.
            when (resource?.status) {
                Status.SUCCESS -> {
                    // If a success carries no bankTransfer, nothing changes: the label stays empty
                    // and polling does not start.
                    resource.data?.bankTransfer?.let {
                        binding.paymentCodeLabel.text =
                            it?.code ?: ""
                        // 本轮最多轮询 N次
                        setPollingConfig(it.pollingCount, it.pollingTimeInterval)
                        // 进入轮询
                        poll()
                        // The check button appears, and the regenerate controls are hidden, only
                        // once a code has arrived.
                        binding.checkResult.show()
                        binding.regenerateGroup.hide()
                    }
                }
                // The toast text is the error's message, which may be null.
                Status.ERROR -> showToast(
                    appContext,
                    resource.error?.message
                )
                else -> doNothing
            }
        }
    }
}
