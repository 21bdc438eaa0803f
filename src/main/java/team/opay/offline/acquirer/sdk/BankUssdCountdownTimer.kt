/*
 * Runs the bank USSD screen's countdown. Each one-second tick writes the remaining seconds to two
 * views. On expiry it shows a FAIL result if polling is set, otherwise it goes back.
 */
package team.opay.offline.acquirer.sdk

import android.os.CountDownTimer
import androidx.core.text.HtmlCompat
import team.opay.offline.acquirer.sdk.module.cashier.bankUssd.BankUssdFragment

class BankUssdCountdownTimer(val fragment: BankUssdFragment, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 4999 ms shows as 4s.
        val seconds = millisUntilFinished / 1000
        fragment.binding.remindTime.text = "%ds".format(seconds)
        fragment.binding.ussdOverlay.ussdTime.text = HtmlCompat.fromHtml(fragment.getString(R.string.cashier_bank_ussd_time, seconds), 0)
    }

    override fun onFinish() {
        if(fragment.viewModel.polling!=null){
            fragment.showResult("FAIL")
        }else{
            fragment.onBackPressed()
        }
    }
}
