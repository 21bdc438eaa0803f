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
import team.opay.offline.acquirer.sdk.RecordPaymentTaxCardAction
import team.opay.offline.acquirer.sdk.OtherClickListener
import team.opay.offline.acquirer.sdk.SellCreditClickListener
import team.opay.offline.acquirer.sdk.module.cashier.BaseCashierFragment

class RecordPaymentFragment :
    BaseCashierFragment(R.layout.fragment_record_payment) {

    val binding: RecordPaymentBinding by FragmentViewBinding(RecordPaymentBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.checkButton.setBlockingOnClickListener(
            RecordPaymentCheckAction(this))
        binding.giftCardButton.setBlockingOnClickListener(
            RecordPaymentTaxCardAction(this))
        binding.certificateButton.setBlockingOnClickListener(
            RecordPaymentCertificateAction(this))
        binding.otherButton.setBlockingOnClickListener(OtherClickListener(this))
        binding.sellCreditButton.setBlockingOnClickListener(SellCreditClickListener(this))
        binding.confirmButton.setBlockingOnClickListener(
            RecordPaymentSubmitAction(this))
    }

    companion object {
        /**
         * Single selection: every payment-type button is cleared before the given one is
         * activated. A new button must be added to this reset list, or two buttons can show as
         * selected together.
         */
        fun selectPaymentType(fragment: RecordPaymentFragment, button: Button){
            fragment.binding.checkButton.isActivated = false
            // #65000000 is black with alpha 0x65, a grey that marks the button as not selected.
            fragment.binding.checkButton.setTextColor(Color.parseColor("#65000000"))

            fragment.binding.giftCardButton.isActivated = false
            fragment.binding.giftCardButton.setTextColor(Color.parseColor("#65000000"))

            fragment.binding.certificateButton.isActivated = false
            fragment.binding.certificateButton.setTextColor(Color.parseColor("#65000000"))

            fragment.binding.otherButton.isActivated = false
            fragment.binding.otherButton.setTextColor(Color.parseColor("#65000000"))

            fragment.binding.sellCreditButton.isActivated = false
            fragment.binding.sellCreditButton.setTextColor(Color.parseColor("#65000000"))

            button.isActivated = true
            button.setTextColor(Color.parseColor("#1dcf9f"))
            // Puts the chosen button's label into the note field, replacing whatever the user had
            // typed there.
            fragment.binding.noteInput.setText(button.text)
        }
    }
}
