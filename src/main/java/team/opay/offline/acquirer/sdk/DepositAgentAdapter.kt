/*
 * Shows a paged list of AgentAddress rows, each in an inflated item_deposit_agent view, and passes
 * taps on the phone, the fee or the whole row to callbacks that the owner sets. PagingDataAdapter
 * compares pages with DepositAgentDiff.callback. onBindViewHolder fetches the item, and the inner
 * view holder fills its binding and wires the clicks. Each listener reads its callback field when
 * the tap happens, so the callbacks may be set or replaced after rows are bound.
 */
package team.opay.offline.acquirer.sdk

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.hi.dhl.binding.viewbind.ViewHolderViewBinding
import team.opay.offline.acquirer.base.internal.GenericViewHolder
import team.opay.offline.acquirer.base.internal.hide
import team.opay.offline.acquirer.base.internal.inflate
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.show

class DepositAgentAdapter : PagingDataAdapter<AgentAddress, DepositAgentAdapter.DepositAgentViewHolder>(
    DepositAgentDiff.callback
) {

    /**
     * Receives the row's mobile string and is wired only when that string is non-empty.
     */
    var onPhoneClick: ((String?) -> Unit)? = null
    var onItemClick: ((AgentAddress) -> Unit)? = null
    var onFeeClick: ((AgentAddress) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositAgentViewHolder {
        return DepositAgentViewHolder(parent.inflate(R.layout.item_deposit_agent))
    }

    override fun onBindViewHolder(holder: DepositAgentViewHolder, position: Int) {
        // getItem returns null for a placeholder position whose page isn't loaded, and the holder
        // is then left as it was.
        getItem(position)?.also {
            holder.bind(it)
        }
    }

    /**
     * It is inner so that its click listeners can reach the adapter's callback fields.
     */
    inner class DepositAgentViewHolder(view: View) : GenericViewHolder<AgentAddress>(view) {

        private val binding by ViewHolderViewBinding(ItemDepositAgentBinding::class.java)

        @SuppressLint("SetTextI18n")
        fun bind(data: AgentAddress) {
            binding.apply {
                agentNameTv.text = data.fullName
                // Holders are reused, so each branch sets visibility both ways. A row without a
                // mobile must hide a phone line that an earlier row showed.
                if (data.mobile.isNullOrEmpty()) {
                    phoneLine.hide()
                } else {
                    phoneLine.show()
                    phoneNumberTv.text = data.mobile
                    phoneNumberTv.setBlockingOnClickListener {
                        onPhoneClick?.invoke(data.mobile)
                    }
                }
                merchantAddressTv.text = data.address
                depositCapTv.text = data.depositUpperLimit?.toText()
                // The fee view is hidden both when feeRate is null and when its value is null or
                // empty.
                if (data.feeRate?.value.isNullOrEmpty()) {
                    feeTv.hide()
                } else {
                    feeTv.show()
                    feeTv.text = data.feeRate?.toText()
                    feeTv.setBlockingOnClickListener {
                        onFeeClick?.invoke(data)
                    }
                }
                root.setBlockingOnClickListener {
                    onItemClick?.invoke(data)
                }
            }
        }

        /**
         * GenericViewHolder's entry point delegates to bind and doesn't use the position.
         */
        override fun onBindViewHolder(position: Int, data: AgentAddress) {
            bind(data)
        }
    }
}
