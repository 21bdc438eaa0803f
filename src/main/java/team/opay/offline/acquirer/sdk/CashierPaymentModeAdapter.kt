/*
 * Adapter for the payment method list. Each row shows an icon, an optional recommend badge, a
 * name, an optional description and a selected indicator. items is replaced as a whole, and the
 * caller must notify the adapter after that. A row tap marks that item selected and hands it to
 * onItemClick.
 */
package team.opay.offline.acquirer.sdk

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.binding.viewbind.ViewHolderViewBinding
import team.opay.offline.acquirer.base.internal.inflate
import team.opay.offline.acquirer.base.internal.loadImage
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.sdk.ItemCashierPaymentModeBinding

class CashierPaymentModeAdapter : RecyclerView.Adapter<CashierPaymentModeAdapter.CashierPaymentModeViewHolder>() {

    var items: List<CashierMethod> = emptyList()
    var onItemClick: ((item: CashierMethod) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashierPaymentModeViewHolder {
        return CashierPaymentModeViewHolder(parent.inflate(R.layout.item_cashier_payment_mode))
    }

    override fun onBindViewHolder(holder: CashierPaymentModeViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return
        with(holder.itemBinding) {
            modeIcon.loadImage(item.icon, R.drawable.icon_cash)
            // The badge is shown only for a non-blank cornerUrl. loadImage falls back to
            // cashier_hot_icon.
            modeRecommend.showIf(item.cornerUrl.isNullOrBlank().not())
            modeRecommend.loadImage(item.cornerUrl, R.drawable.cashier_hot_icon)

            modeName.text = item.name ?: ""
            modeDesc.text = item.desc ?: ""
            modeDesc.showIf(item.desc.isNullOrBlank().not())

            // The indicator takes the item's flag at bind time, so it shows selection changes only
            // after a rebind.
            modeSelected.isSelected = item.selected

            // selected is set before the callback runs, so the listener sees the item already
            // marked. Other items' flags are not touched here.
            holder.itemView.setBlockingOnClickListener {
                item.selected = true
                onItemClick?.invoke(item)
            }
        }

    }

    override fun getItemCount(): Int = items.size

    inner class CashierPaymentModeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemBinding by ViewHolderViewBinding(ItemCashierPaymentModeBinding::class.java)
    }
}
