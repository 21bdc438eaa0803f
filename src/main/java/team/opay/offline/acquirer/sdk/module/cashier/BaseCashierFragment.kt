/*
 * Base for cashier screens that share the activity's CashierViewModel, poll transaction status and
 * show a result screen. The polling object is built once, on the first poll() call, from the
 * interval and count current at that moment, and is also stored in the view model. Each poll()
 * checks whether polling has run out and then either ends the flow or starts the next poll. The
 * response and state hooks are left empty here for subclasses to override.
 */
package team.opay.offline.acquirer.sdk.module.cashier

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.base.replaceFragment
import team.opay.offline.acquirer.base.internal.FixedIntervalPolling
import team.opay.offline.acquirer.sdk.CashierResponse
import team.opay.offline.acquirer.sdk.CashierViewModel
import team.opay.offline.acquirer.sdk.FragmentBoolCallback
import team.opay.offline.acquirer.sdk.CashierRequestAction
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.ResultInfo

abstract class BaseCashierFragment(@LayoutRes layoutId: Int) :
    BaseFragment(layoutId) {

    /**
     * Scoped to the host activity, so every fragment in it gets the same view model instance,
     * including the polling stored in it.
     */
    val viewModel: CashierViewModel by activityViewModels()

    /**
     * Read only by poll() once polling has run out: true shows a PENDING result screen, and false
     * calls onPollingFinished instead.
     */
    open val isPollingEnabled: Boolean = true

    /**
     * A null argument restores the default, for example (null, null) gives a 2000 ms interval and
     * at most 10 polls.
     */
    open fun setPollingConfig(maxPollCount: Int?, intervalMillis: Long?) {
        this.intervalMillis = intervalMillis ?: 2000L
        this.maxPollCount = maxPollCount ?: 10
    }

    private var intervalMillis: Long = 2000

    private var maxPollCount: Int = 10

    /**
     * Lazy, so setPollingConfig only takes effect if called before the first poll(); later calls
     * change the fields but not this object.
     */
    private val polling by lazy {
        FixedIntervalPolling(
            maxPollCount,
            intervalMillis,
            FragmentBoolCallback(this),
            CashierRequestAction(this)
        ).also { viewModel.polling = it }
    }

    open fun onPollingFinished() {}

    open fun onPollResponse(response: CashierResponse) {
    }

    open fun onPollStateChanged(polling: Boolean) {}

    /**
     * Wraps the values in ResultInfo, passes it as the serializable "status" argument and replaces
     * whatever is in fragment_container; showResult("PENDING") leaves message and code empty.
     */
    fun showResult(status: String, message: String = "", code: String = "") {
        val result = ResultInfo(status, message, code)
        val fragment = CashierResultFragment().apply {
            arguments = Bundle().apply { putSerializable("status", result) }
        }
        fragmentActivity.replaceFragment(R.id.fragment_container, fragment)

    }

    fun finishWithSuccess() {
        // Only sets RESULT_OK with an empty Intent; the activity is not finished here.
        fragmentActivity.setResult(Activity.RESULT_OK, Intent())
    }

    fun poll(immediate: Boolean = false) {
        // Checked before each poll, so a call after the limit ends the flow instead of polling
        // again.
        if (polling.pollingFinished()) {
            if (isPollingEnabled) {
                showResult("PENDING")
            } else {
                onPollingFinished()
            }
            return
        }
        polling.pollTransactionStatus(immediate)
    }

}
