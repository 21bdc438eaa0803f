/*
 * Fills one transaction row of the record list from a CheckoutOrderListDto: its status, its
 * reference code, its amount formatted through MoneyAmount, and its time of day. A tap calls
 * onItemClick with the row's data and position. The callback is read when the tap happens and does
 * nothing while it is null.
 */
package team.opay.offline.acquirer.sdk

import android.content.Context
import android.view.View
import com.hi.dhl.binding.viewbind.ViewHolderViewBinding
import team.opay.offline.acquirer.base.base.amount.MoneyAmount
import team.opay.offline.acquirer.base.internal.Format
import team.opay.offline.acquirer.base.internal.GenericViewHolder
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener

class RecordListViewHolder(view: View) : GenericViewHolder<CheckoutOrderListDto>(view) {

    private val binding by ViewHolderViewBinding(ItemRecordListBinding::class.java)

    private val context: Context

    var onItemClick: ((data: CheckoutOrderListDto, position: Int) -> Unit)? = null

    init {
        context = itemView.context
    }

    fun bind(position: Int, data: CheckoutOrderListDto) {
        binding.apply {
            transactionStatus.text = data.orderStatus
            referenceCode.text = data.referCode
            transactionAmount.text = MoneyAmount(data.amount).toText()
            // The pattern keeps only hours and minutes on a 24-hour clock, while the date pattern
            // is used by RecordSectionViewHolder.
            transactionTime.text = Format.format(data.createTime, "HH:mm")
            root.setBlockingOnClickListener {
                // The position is the one captured at bind time, so it holds only until the holder
                // is bound again.
                onItemClick?.invoke(data, position)
            }
        }
    }

    override fun onBindViewHolder(position: Int, data: CheckoutOrderListDto) {
        bind(position, data)
    }
}
