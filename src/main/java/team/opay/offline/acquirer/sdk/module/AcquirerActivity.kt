/*
 * Hosts the acquirer screens in one fragment container and picks which one to show from the
 * deep-link URI of each incoming intent. handleIntent runs from both onCreate and onNewIntent. It
 * parses the infoJson extra, pushes the payment amount into the activity-scoped CashierViewModel,
 * stops if either HTTP key is blank, and then maps the URI to a fragment. The cashier route adds a
 * second step: the chosen payment method replaces the cashier list with that method's screen.
 */
package team.opay.offline.acquirer.sdk.module

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import team.opay.offline.acquirer.base.base.BaseActivity
import team.opay.offline.acquirer.base.base.replaceFragment
import team.opay.offline.acquirer.base.base.showDialogFragment
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.interceptor.HttpSecret
import team.opay.offline.acquirer.base.internal.Logger
import team.opay.offline.acquirer.base.internal.OpayInfoManager
import team.opay.offline.acquirer.base.internal.StatusBarUtil
import team.opay.offline.acquirer.base.internal.getUrl
import team.opay.offline.acquirer.sdk.CashierViewModel
import team.opay.offline.acquirer.sdk.PaymentLinkShareInfo
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.SelectAccountDialogCallback
import team.opay.offline.acquirer.sdk.module.cashier.CashierFragment
import team.opay.offline.acquirer.sdk.module.cashier.bankTransfer.BankTransferFragment
import team.opay.offline.acquirer.sdk.module.cashier.bankUssd.BankUssdAmountFragment
import team.opay.offline.acquirer.sdk.module.cashier.bankUssd.BankUssdFragment
import team.opay.offline.acquirer.sdk.module.cashier.cash.CashFragment
import team.opay.offline.acquirer.sdk.module.cashier.miniPos.SelectAccountFragment
import team.opay.offline.acquirer.sdk.module.cashier.paymentLink.PaymentLinkShareFragment
import team.opay.offline.acquirer.sdk.module.cashier.recordPayment.RecordPaymentFragment
import team.opay.offline.acquirer.sdk.module.cashier.scanPaymentQr.ScanPaymentQrFragment
import team.opay.offline.acquirer.sdk.module.deposit.DepositFragment
import team.opay.offline.acquirer.sdk.module.deposit.list.DepositListFragment

class AcquirerActivity : BaseActivity(R.layout.activity_container) {
    companion object {
        var launchCount = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setColor(this, Color.WHITE, 0)
        // Light mode pairs dark status bar icons with the white background set just above.
        StatusBarUtil.setLightMode(this)

        handleIntent(intent)
    }

    /**
     * Runs when an already-running instance receives a new intent, so a second link swaps the
     * container's fragment instead of starting another activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        val infoJson = intent?.getStringExtra("infoJson")
        val opayInfo = OpayInfoManager.jsonToInfo(infoJson)
        // The amount is set before the key check, so it reaches the view model even when the
        // activity then finishes; a null info or amount gives an empty string.
        viewModel.setAmount(opayInfo?.paymentAmount ?: "")
        Logger.e("opayInfo=$opayInfo")
        // With either key blank the activity finishes without routing the link.
        if (HttpSecret.privateKey.isBlank() || HttpSecret.publicKey.isBlank()) {
            showToast(
                this,
                R.string.set_up_your_keys
            )
            finish()
            return
        }
        val url = intent?.data?.getUrl()
        // Only the exact URI strings below are routed. Any other value, including null from a
        // missing intent or data URI, closes the activity.
        when (url) {
            "opay://acquirer/main/depositList" -> {
                replaceFragment(this, R.id.fragment_container, DepositListFragment())
            }

            "opay://acquirer/main/cashier" -> {
                val cashierFragment = CashierFragment()
                // Receives the chosen item; a null item only shows a toast and leaves the cashier
                // list in place.
                cashierFragment.onItemSelected = {
                    if (it == null) {
                        showToast(this, "请选择支付方式")
                    } else {
                        // Stored before branching, so even a method that ends in the unsupported
                        // toast is kept as selectedMethod.
                        viewModel.selectedMethod = it.cashierMethod

                        when (it.cashierMethod) {
                            "PAYMENT_LINK" -> {
                                // Built from the order number and amount held in the view model at
                                // the moment of the tap.
                                val info = PaymentLinkShareInfo(viewModel.orderNo, viewModel.amount)
                                val fragment = PaymentLinkShareFragment()
                                fragment.shareInfo = info
                                replaceFragment(this, R.id.fragment_container, fragment)
                            }

                            "NO_CARD_CASH" -> {
                                val fragment = BankUssdFragment()
                                replaceFragment(this, R.id.fragment_container, fragment)
                            }

                            "RECORD_PAYMENT" -> {
                                val fragment = RecordPaymentFragment()
                                // The arguments are an empty Bundle, so they are non-null but hold
                                // no keys.
                                val data = Bundle()
                                fragment.arguments = data
                                replaceFragment(this, R.id.fragment_container, fragment)
                            }

                            "CASH" -> {
                                val fragment = CashFragment()
                                replaceFragment(this, R.id.fragment_container, fragment)
                            }

                            "RECEIVE_MONEY" -> {
                                val fragment = BankTransferFragment()
                                replaceFragment(this, R.id.fragment_container, fragment)
                            }

                            "QR_CODE" -> {
                                val fragment = ScanPaymentQrFragment()
                                replaceFragment(this, R.id.fragment_container, fragment)
                            }

                            "MINI_POS" -> {
                                // Unlike the other methods, this opens a dialog over the cashier
                                // list instead of replacing it; SelectAccountDialogCallback
                                // receives the confirmation together with this activity.
                                val fragment = SelectAccountFragment()
                                fragment.onConfirm = SelectAccountDialogCallback(this)
                                showDialogFragment(this, fragment)
                            }

                            else -> {
                                showToast(this, R.string.feature_not_supported)
                            }
                        }
                    }

                }
                // Each cashier link builds a new CashierFragment, so the callback is wired to the
                // instance that is actually shown.
                replaceFragment(this, R.id.fragment_container, cashierFragment)
            }

            "opay://acquirer/main/deposit" -> {
                val fragment = DepositFragment().apply {
                    val params = Bundle()
                    // The whole URI, query included, is passed in under key_uri.
                    params.putParcelable("key_uri", intent?.data)
                    arguments = params
                }
                replaceFragment(this, R.id.fragment_container, fragment)
            }

            "opay://business/sme/cashier/bankUssd/amount" -> {
                val fragment = BankUssdAmountFragment()
                replaceFragment(this, R.id.fragment_container, fragment)
            }

            else -> finish()
        }
    }

    /**
     * Created lazily by viewModels() on its first access in handleIntent and scoped to this
     * activity, so it survives configuration changes.
     */
    val viewModel: CashierViewModel by viewModels()
}
