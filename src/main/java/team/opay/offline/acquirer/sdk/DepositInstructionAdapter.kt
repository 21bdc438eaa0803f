/*
 * RecyclerView adapter that shows plain text instructions, one row per string. Each row is
 * inflated from item_deposit_instruction and filled through its view binding.
 */
package team.opay.offline.acquirer.sdk

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hi.dhl.binding.viewbind.ViewHolderViewBinding

import team.opay.offline.acquirer.base.internal.inflate
import team.opay.offline.acquirer.sdk.ItemDepositInstructionBinding

class DepositInstructionAdapter : RecyclerView.Adapter<DepositInstructionAdapter.DepositInstructionViewHolder>() {

    /**
     * Assigning a new list does not refresh the view by itself, so the caller must notify the
     * adapter afterwards.
     */
    var items: List<String> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositInstructionViewHolder {

        val itemView = parent.inflate(R.layout.item_deposit_instruction)

        return DepositInstructionViewHolder(itemView)

    }

    override fun onBindViewHolder(holder: DepositInstructionViewHolder, position: Int) {

        // If the position is outside the list, the holder is left unbound instead of throwing.
        val item = items.getOrNull(position) ?: return

        holder.bind(item)

    }

    inner class DepositInstructionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * View binding for this holder's item view, provided by the binding library's delegate.
         */
        val itemBinding by ViewHolderViewBinding(ItemDepositInstructionBinding::class.java)

        fun bind(data: String) {
            // Each row shows only the instruction text.
            itemBinding.itemTitle.text = data
        }

    }
}
