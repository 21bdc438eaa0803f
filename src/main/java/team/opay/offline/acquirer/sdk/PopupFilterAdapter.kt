/*
 * Lists checkout statuses in a filter popup and ticks the row whose code matches selectedItem.
 * Tapping a row passes its position and status to onItemClick. The adapter never changes
 * selectedItem itself, so the caller must update it and rebind the rows to move the tick.
 */
package team.opay.offline.acquirer.sdk

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.binding.viewbind.ViewHolderViewBinding
import team.opay.offline.acquirer.base.internal.GenericViewHolder
import team.opay.offline.acquirer.base.internal.inflate
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.showIf

internal class PopupFilterAdapter : RecyclerView.Adapter<PopupFilterAdapter.PopupFilterViewHolder>() {
    var onItemClick: ((Int, CheckoutStatus) -> Unit)? = null
    /**
     * Assigning a new list does not refresh the rows, so the caller has to notify the adapter.
     */
    var items: List<CheckoutStatus> = emptyList()
    var selectedItem: CheckoutStatus? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PopupFilterViewHolder(parent.inflate(R.layout.item_popup_filter))

    override fun onBindViewHolder(holder: PopupFilterViewHolder, position: Int) {
        holder.onBindViewHolder(position, items[position])
    }

    inner class PopupFilterViewHolder(view: View)
        : GenericViewHolder<CheckoutStatus>(view) {
        private val binding by ViewHolderViewBinding(ItemPopupFilterBinding::class.java)

        override fun onBindViewHolder(position: Int, data: CheckoutStatus) {
            binding.merTitle.text = data.codeName
            // Rows are matched by code rather than by object identity, so a selectedItem taken
            // from another list still ticks its row.
            binding.filterStatus.showIf(selectedItem?.code == data.code)
            binding.root.setBlockingOnClickListener {
                onItemClick?.invoke(position, data)
            }
        }
    }
}
