/*
 * Renders a list of bank USSD codes, showing each bank's name and its USSD string. When the string
 * contains the placeholder "refcode", the placeholder is replaced by the current reference code
 * and that code is coloured mint. Callers fill items and set refCode. The value is copied into
 * each holder when it is bound.
 */
package team.opay.offline.acquirer.sdk

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.binding.viewbind.ViewHolderViewBinding
import team.opay.offline.acquirer.base.internal.inflate
import team.opay.offline.acquirer.sdk.CashierItemBankUssdBinding

internal class BankUssdAdapter : RecyclerView.Adapter<BankUssdAdapter.BankUssdViewHolder>() {

    var refCode: String = ""

    val items = mutableListOf<BankUssd>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankUssdViewHolder {
        return BankUssdViewHolder(parent.inflate(R.layout.cashier_item_bank_ussd))
    }

    override fun onBindViewHolder(holder: BankUssdViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return
        holder.refCode = this@BankUssdAdapter.refCode
        holder.binding.bankName.text = item.bankName
        val ussdStr = item.ussd
        // -1 when ussd is null or has no placeholder. It is the start index of the later
        // highlight.
        val indexRef = ussdStr?.indexOf("refcode") ?: -1
        if (ussdStr != null && indexRef != -1) {
            val finalUssd = ussdStr.replace("refcode", holder.refCode)
            val spannable = SpannableString(finalUssd)
            // Only the first placeholder is coloured. Example: "*123*refcode#" with refCode
            // "45678" gives index 5, the text "*123*45678#" and a span over 5..10.
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.mint)), indexRef, indexRef + holder.refCode.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            holder.binding.ussd.text = spannable
        } else {
            holder.binding.ussd.text = item.ussd
        }
    }

    override fun getItemCount(): Int = items.size

    inner class BankUssdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by ViewHolderViewBinding(CashierItemBankUssdBinding::class.java)
        var refCode: String = ""
    }
}
