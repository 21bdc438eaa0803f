/*
 * Adapts a flow of order-list pages into a flow of list-item pages with separators inserted.
 */
package team.opay.offline.acquirer.sdk

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagingDataFlow(
    private val source: Flow<PagingData<CheckoutOrderListDto>>
) : Flow<PagingData<ListItemModel>> {
    /**
     * Each collect call restarts the source flow with a new SeparatorCollector.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<ListItemModel>>) {
        source.collect(
            SeparatorCollector(collector)
        )
    }
}
