/*
 * Marks each CheckoutOrderListDto as a plain item or a separator, both holding the same order
 * data.
 */
package team.opay.offline.acquirer.sdk

sealed class ListItemModel(open val item: CheckoutOrderListDto) {
    data class ItemModel(override val item: CheckoutOrderListDto) : ListItemModel(item)

    data class SeparatorModel(override val item: CheckoutOrderListDto) : ListItemModel(item)
}
