/*
 * Shows a record-payment screen with five payment-type buttons and a confirm button, and wires
 * each one to its own action object that receives this fragment. The companion's selectPaymentType
 * makes the five buttons behave as a single choice. It clears the activated state and greys the
 * text of all five, then activates and colours the chosen button and copies its label into the
 * note field.
 */
package team.opay.offline.acquirer.sdk.module.cashier.recordPayment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.RecordPaymentBinding
import team.opay.offline.acquirer.sdk.RecordPaymentCertificateAction
import team.opay.offline.acquirer.sdk.RecordPaymentCheckAction
import team.opay.offline.acquirer.sdk.RecordPaymentSubmitAction
import team.opay.offline.acquirer.sdk.RecordPaymentGiftCardAction
import team.opay.offline.acquirer.sdk.OtherClickListener
import team.opay.offline.acquirer.sdk.SellCreditClickListener
import team.opay.offline.acquirer.sdk.module.cashier.BaseCashierFragment

class RecordPaymentFragment :
    BaseCashierFragment(R.layout.fragment_record_payment) {

    val binding: RecordPaymentBinding by FragmentViewBinding(RecordPaymentBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each action is built with this fragment, so it can reach the public binding and pass the
        // fragment to selectPaymentType.
        binding.tvCheck.setBlockingOnClickListener(
            RecordPaymentCheckAction(this))
        binding.tvGiftCard.setBlockingOnClickListener(
            RecordPaymentGiftCardAction(this))
        binding.tvCertificate.setBlockingOnClickListener(
            RecordPaymentCertificateAction(this))
        binding.tvOther.setBlockingOnClickListener(OtherClickListener(this))
        binding.tvSellCredit.setBlockingOnClickListener(SellCreditClickListener(this))
        binding.confirmButton.setBlockingOnClickListener(
            RecordPaymentSubmitAction(this))
    }

    companion object {
        /**
         * The button should be one of the five bound buttons; any other button is activated while
         * all five stay deselected.
         */
        fun selectPaymentType(fragment: RecordPaymentFragment, button: Button){
            fragment.binding.tvCheck.isActivated = false
            // Color.parseColor reads this as ARGB: black with alpha 0x65 (101 of 255, about 40%
            // opacity), a translucent grey.
            fragment.binding.tvCheck.setTextColor(Color.parseColor("#65000000"))

            fragment.binding.tvGiftCard.isActivated = false
            fragment.binding.tvGiftCard.setTextColor(Color.parseColor("#65000000"))

            fragment.binding.tvCertificate.isActivated = false
            fragment.binding.tvCertificate.setTextColor(Color.parseColor("#65000000"))

            fragment.binding.tvOther.isActivated = false
            fragment.binding.tvOther.setTextColor(Color.parseColor("#65000000"))

            fragment.binding.tvSellCredit.isActivated = false
            fragment.binding.tvSellCredit.setTextColor(Color.parseColor("#65000000"))

            // All five are reset before the chosen one is activated, so exactly one stays
            // highlighted, even when the same button is tapped again.
            button.isActivated = true
            button.setTextColor(Color.parseColor("#1dcf9f"))
            // The note field is overwritten with the chosen button's label every time a type is
            // picked.
            fragment.binding.tvNote.setText(button.text)
        }
    }
}
