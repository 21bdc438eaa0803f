/*
 * A suspend function object that wraps each CheckoutOrderListDto by passing it to the
 * ListItemModel.ItemModel constructor.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.sdk.ListItemModel.ItemModel

class ItemModelWrapper : suspend (CheckoutOrderListDto) -> ItemModel {

    override suspend fun invoke(input: CheckoutOrderListDto): ItemModel {
        return ItemModel(
            input
        )
    }
}
