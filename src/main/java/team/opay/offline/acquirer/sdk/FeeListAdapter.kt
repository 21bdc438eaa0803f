/*
 * Lists fee tiers in a RecyclerView. The adapter holds a list that callers replace and refresh
 * themselves, and it creates holders from item_deposit_fee. Each holder turns a FeeDetailItem's
 * limits and rate into text.
 */
package team.opay.offline.acquirer.sdk

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.binding.viewbind.ViewHolderViewBinding
import team.opay.offline.acquirer.base.internal.GenericViewHolder
import team.opay.offline.acquirer.base.internal.inflate

class FeeListAdapter : RecyclerView.Adapter<FeeListAdapter.FeeViewHolder>() {
    /**
     * Assigning a new list does not notify the view, so callers must call notifyDataSetChanged
     * afterwards, as FeeDetailObserver does.
     */
    var items: List<FeeDetailItem> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeeViewHolder {
        return FeeViewHolder(
            parent.inflate(R.layout.item_deposit_fee)
        )
    }

    override fun onBindViewHolder(holder: FeeViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    inner class FeeViewHolder(view: View) : GenericViewHolder<FeeDetailItem>(view) {
        val binding by ViewHolderViewBinding(DepositFeeBinding::class.java)

        fun bind(data: FeeDetailItem) {
            // "<upper" without a lower bound, ">lower" without an upper bound, otherwise "lower-upper"
            val label = when {
                // A null lowerLimit also counts as empty here. For example, with no lower limit
                // and an upper limit whose text is 5000, the label reads <5000.
                data.lowerLimit?.value.isNullOrEmpty() -> {
                    "<" + data.upperLimit?.toText()
                }
                // This is checked only after the lower bound, so when both limits are empty the
                // first branch wins.
                data.upperLimit?.value.isNullOrEmpty() -> {
                    ">" + data.lowerLimit?.toText()
                }
                else -> {
                    data.lowerLimit?.toText() + "-" + data.upperLimit?.toText()
                }
            }
            binding.feeLabel.text = label
            binding.feeRateTv.text = data.feeRate?.toText()
        }

        /**
         * The generic holder's bind hook delegates to bind, so both binding paths fill the same
         * views.
         */
        override fun onBindViewHolder(position: Int, data: FeeDetailItem) {
            bind(data)
        }
    }

}
