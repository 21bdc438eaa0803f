/*
 * Shows a USSD payment code, its amount and a list of banks for an order, with a countdown and
 * status polling. loadUssdCode runs when the activity is created and again from the generate
 * button. On success it fills the views and adapter, swaps in a new countdown timer sized by the
 * code's expireTime, sets the polling config and starts polling. onPollResponse then either polls
 * again or ends with a result, cancelling the timer on success and failure. Scrolling fades in an
 * overlay that repeats the code and amount.
 */
package team.opay.offline.acquirer.sdk.module.cashier.bankUssd

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.base.dp2px
import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.ActionScheme
import team.opay.offline.acquirer.base.internal.hide
import team.opay.offline.acquirer.base.internal.show
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.withMinor
import team.opay.offline.acquirer.sdk.BankUssdAdapter
import team.opay.offline.acquirer.sdk.BankUssdConfirmReq
import team.opay.offline.acquirer.sdk.BankUssdCountdownTimer
import team.opay.offline.acquirer.sdk.CashierResponse
import team.opay.offline.acquirer.sdk.CheckoutPayAction
import team.opay.offline.acquirer.sdk.FragmentBankUssdBinding
import team.opay.offline.acquirer.sdk.HelpUrls
import team.opay.offline.acquirer.sdk.BankUssdConfirmAction
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.SpacingDecoration
import team.opay.offline.acquirer.sdk.module.cashier.BaseCashierFragment

class BankUssdFragment : BaseCashierFragment(R.layout.fragment_bank_ussd) {
    internal val binding: FragmentBankUssdBinding by FragmentViewBinding(FragmentBankUssdBinding::class.java, this)

    /**
     * Scroll distance, converted from 68 dp, at which the overlay becomes fully opaque. The scroll
     * listener divides by it to get a partial alpha.
     */
    private val scrollThresholdPx = dp2px(68)

    /**
     * 倒计时时长（毫秒）
     */
    private var timeoutMillis = 5 * 60 * 1000L
    /**
     * Rebuilt by loadUssdCode for each code, with timeoutMillis set from that code's expireTime.
     */
    private var countdownTimer = BankUssdCountdownTimer(this, timeoutMillis)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is hidden before the reload so it cannot be tapped again while the request
        // runs, and this class never shows it again.
        binding.generateCodeButton.setBlockingOnClickListener {
            binding.generateCodeButton.hide()
            loadUssdCode()
        }

        // 随滚动渐显覆盖层
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener
        { _, _, scrollY, _, _ ->
            when {
                // Suppose the threshold is 200 px. Then scrollY 0 hides the overlay, scrollY 50
                // shows it at alpha 0.25, and scrollY 200 or more shows it fully opaque.
                scrollY <= 0 -> {
                    binding.ussdOverlay.root.hide()
                }

                scrollY >= scrollThresholdPx -> {
                    binding.ussdOverlay.root.show()
                    binding.ussdOverlay.root.alpha = 1f
                }

                else -> {
                    binding.ussdOverlay.root.show()
                    binding.ussdOverlay.root.alpha = scrollY.toFloat() / scrollThresholdPx
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.actionBar.setActionButton(R.drawable.ic_question) {
            ActionScheme.open(appContext, HelpUrls.cardlessWithdrawalHelpUrl)
        }

        binding.bankRecyclerView.apply {
            adapter = this@BankUssdFragment.adapter
            layoutManager = LinearLayoutManager(appContext)
            addItemDecoration(SpacingDecoration())
        }

        loadUssdCode()
    }

    override fun onPollResponse(response: CashierResponse) {
        // A null status returns straight into another poll. Any status not matched below also
        // polls again.
        when (response.status ?: return poll()) {
            "SUCCESS" -> {
                countdownTimer.cancel()
                showResult("SUCCESS")
                finishWithSuccess()
            }

            "CANCEL", "CLOSE", "FAIL" -> {
                countdownTimer.cancel()
                showResult(
                    "FAIL",
                    message = response.message.orEmpty(),
                    code = response.code.orEmpty()
                )
            }

            "PART_SUCCESS" -> {
                showResult("PART_SUCCESS")

            }

            else -> {
                poll()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown when the view goes away so it does not keep running against a
        // destroyed view.
        countdownTimer.cancel()
    }

    /**
     * Created on first use when the RecyclerView is set up. loadUssdCode replaces its refCode and
     * items for each new code.
     */
    private val adapter by lazy { BankUssdAdapter() }

    /**
     * 获取支付码或者收银等待支付
     */
    private fun loadUssdCode() {
        // A null selectedMethod confirms the order through BankUssdConfirmAction using only the
        // order number. Otherwise a checkout request carries both the order number and the chosen
        // method. Both results go to the same observer.
        val orderNo = viewModel.orderNo
        val cashierMethod = viewModel.selectedMethod
        (if (cashierMethod == null) {
            viewModel.repository
            BankUssdConfirmAction(BankUssdConfirmReq(orderNo)).asLiveData()
        } else {
            val request = BaseCheckoutPayRequest().apply {
                this.orderNo = orderNo
                this.cashierMethod = cashierMethod
            }
            viewModel.repository
            CheckoutPayAction(request).asLiveData()
        }).addOneShotResourceObserver(viewLifecycleOwner) {
            // The loading view follows every emission, so it hides as soon as the status is
            // anything but LOADING, including a null resource.
            binding.httpViewGroup.showIf(it?.status == Status.LOADING)
            when (it?.status) {
                Status.ERROR -> {
                    showToast(appContext, it.error?.message)
                }

                Status.SUCCESS -> {
                    it.data?.apply {
                        // One formatted amount string feeds both the overlay text and the payment
                        // layout, so the two always match.
                        val amountString = getString(R.string.amount_currency_no_blank, amount?.withMinor())

                        binding.ussdOverlay.ussdCodeAmount.text = HtmlCompat.fromHtml(
                            getString(
                                R.string.cashier_bank_ussd_code,
                                code,
                                amountString
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )

                        binding.ussdOverlay.ussdTime.text = HtmlCompat.fromHtml(
                            getString(R.string.cashier_bank_ussd_time, expireTime),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )

                        binding.paymentLayout.referenceCode.text = code
                        binding.paymentLayout.paymentAmount.text = amountString

                        // Shown as whole seconds, so an expireTime of 300 becomes "300s".
                        binding.remindTime.text = String.format("%ds", expireTime)

                        // Must stay before the timer is rebuilt, since a timer reads timeoutMillis
                        // only when created. For example, expireTime 300 gives 300000 ms.
                        timeoutMillis = expireTime * 1000L

                        // Clearing before adding makes a regenerated code replace the bank list
                        // rather than append to it. A null bankUssdList leaves the list empty.
                        adapter.apply { refCode = code.orEmpty(); items.clear(); items.addAll(bankUssdList.orEmpty()); notifyDataSetChanged() }

                        // The old timer is cancelled before it is replaced so two countdowns never
                        // run at once. The timer built at field initialization is only ever
                        // cancelled, never started.
                        countdownTimer.cancel()
                        countdownTimer = BankUssdCountdownTimer(this@BankUssdFragment, timeoutMillis)
                        countdownTimer.start()

                        // Polling is configured from this code's pollingCount and
                        // pollingTimeInterval before the first poll, so those settings hold from
                        // the start. onPollResponse carries it on from there.
                        setPollingConfig(pollingCount, pollingTimeInterval)

                        poll(true)

                    }
                }

                else -> doNothing
            }
        }
    }
}
