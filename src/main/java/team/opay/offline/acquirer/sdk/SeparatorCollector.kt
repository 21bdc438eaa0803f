/*
 * Forwards each page of order DTOs as list items, with separators from DateDividerCalculator
 * inserted between them.
 */
package team.opay.offline.acquirer.sdk

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map

import kotlinx.coroutines.flow.FlowCollector

internal class SeparatorCollector(private val collector: FlowCollector<PagingData<ListItemModel>>) :
    FlowCollector<PagingData<CheckoutOrderListDto>> {
    override suspend fun emit(value: PagingData<CheckoutOrderListDto>) {
        // The wrap has to come first, because insertSeparators here works on ItemModel entries.
        collector.emit(
            value.map(ItemModelWrapper()).insertSeparators<ListItemModel.ItemModel, ListItemModel>(generator = DateDividerCalculator())
        )
    }
}
