/*
 * Fills a record-list section header with the date of a CheckoutOrderListDto's createTime. It uses
 * the same DTO type as the rows.
 */
package team.opay.offline.acquirer.sdk

import android.view.View
import com.hi.dhl.binding.viewbind.ViewHolderViewBinding
import team.opay.offline.acquirer.base.internal.Format
import team.opay.offline.acquirer.base.internal.GenericViewHolder

class RecordSectionViewHolder(view: View) : GenericViewHolder<CheckoutOrderListDto>(view) {

    private val binding by ViewHolderViewBinding(ItemRecordListSectionBinding::class.java)

    fun bind(data: CheckoutOrderListDto) {
        binding.apply {
            // The pattern gives the weekday and month names, a two-digit day and a four-digit
            // year.
            transactionsTitle.text=Format.format(data.createTime,"E,MMM dd,yyyy")
        }
    }

    override fun onBindViewHolder(position: Int, data: CheckoutOrderListDto) {
        bind(data)
    }
}
