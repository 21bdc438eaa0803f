/*
 * Has no UI of its own. Once its placeholder view is created, it opens a QR scan screen through a
 * scheme URL that carries the view model's order number and amount, then waits for the result.
 * handleScanResult decodes the returned JSON into PosPayResponse and shows its status and message.
 * It finishes with success only when the order was created, and a result other than RESULT_OK
 * closes the activity.
 */
package team.opay.offline.acquirer.sdk.module.cashier.scanPaymentQr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import team.opay.offline.acquirer.base.base.PosPayResponse
import team.opay.offline.acquirer.base.internal.ActionScheme
import team.opay.offline.acquirer.sdk.module.cashier.BaseCashierFragment

class ScanPaymentQrFragment : BaseCashierFragment(0) {
    /**
     * Registered when the fragment is constructed, because the activity result API requires
     * registration before the fragment is started.
     */
    private val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleScanResult(it)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return View(fragmentActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenUrl = String.format(
            "opay://acquirer/qrcode?orderNo=%s&amount=%s&cashierMethod=%s",
            viewModel.orderNo, viewModel.amount, "QR_CODE"
        )
        val intent = ActionScheme.getIntent(this, screenUrl)
        scanLauncher.launch(intent)
    }

    private fun handleScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // If the extra is missing or null, the method returns without showing a result or
                // finishing.
                val data = it.getSerializableExtra("PosPayResponse") as String? ?: return
                val posPayResponse = Gson().fromJson(data, PosPayResponse::class.java)
                // A missing status falls back to PENDING, and a missing message falls back to an
                // empty string.
                val resultStatus = posPayResponse.status?:"PENDING"
                val resultMessage = posPayResponse.message?:""
                showResult(resultStatus, resultMessage)
                if (posPayResponse.createOrderStatus == true){
                    finishWithSuccess()
                }
            }
        }else{
            fragmentActivity.finish()
        }

    }

    companion object
}
