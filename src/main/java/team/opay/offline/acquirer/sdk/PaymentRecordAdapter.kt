/*
 * Paged adapter for payment records with two row kinds, order rows and section separators.
 * getItemViewType maps each ListItemModel subtype to its layout id. onCreateViewHolder uses that
 * id both to choose the holder class and to inflate the layout. onBindViewHolder binds the model's
 * order DTO into whichever holder arrives.
 */
package team.opay.offline.acquirer.sdk

import android.content.Context
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import team.opay.offline.acquirer.base.internal.AdapterViewHolder
import team.opay.offline.acquirer.base.internal.Logger
import team.opay.offline.acquirer.base.internal.inflate

class PaymentRecordAdapter(appContext: Context) : PagingDataAdapter<ListItemModel, AdapterViewHolder>(OrderItemDiff.itemCallback) {
    /**
     * The listener is copied into each order holder only when that holder binds. Rows already on
     * screen keep the listener they had until they rebind.
     */
    private var itemClickListener: ((CheckoutOrderListDto, Int) -> Unit)? = null
    override fun getItemViewType(position: Int): Int {
        this.getItem(position)?.let {
            when (it) {
                is ListItemModel.ItemModel -> {
                    return R.layout.item_record_list
                }
                is ListItemModel.SeparatorModel -> {
                    return R.layout.item_record_list_section
                }
            }
        }
        // This is reached when getItem returns null, such as for a paging placeholder.
        throw IllegalStateException("Unknown view")
    }

    fun setItemClickListener(listener: ((CheckoutOrderListDto, Int) -> Unit)?) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        // Any view type other than the record row layout builds a section holder.
        return (if (viewType == R.layout.item_record_list) {
            RecordListViewHolder(parent.inflate(viewType))
        } else {
            RecordSectionViewHolder(parent.inflate(viewType))
        })
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        Logger.i("onBindViewHolder -> position = $position")
        // A null item binds nothing, so the holder keeps whatever it showed before.
        getItem(position)?.item?.let {
            when (holder) {
                is RecordSectionViewHolder -> {
                    holder.bind(it)
                }
                is RecordListViewHolder -> {
                    holder.onItemClick = itemClickListener
                    holder.bind(position, it)
                }
            }
        }
    }

}
