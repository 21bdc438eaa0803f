/*
 * DiffUtil callback for record lists. Rows are the same item when their order numbers match, and
 * the same content only when the whole ListItemModel is equal.
 */
package team.opay.offline.acquirer.sdk

import androidx.recyclerview.widget.DiffUtil

object OrderItemDiff {
    val itemCallback = object : DiffUtil.ItemCallback<ListItemModel>() {
        override fun areItemsTheSame(oldItem: ListItemModel, newItem: ListItemModel): Boolean {
            return oldItem.item.orderNo == newItem.item.orderNo
        }

        override fun areContentsTheSame(oldItem: ListItemModel, newItem: ListItemModel): Boolean {
            return oldItem == newItem
        }
    }

}
