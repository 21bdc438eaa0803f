/*
 * Returns a date separator for the right item when two neighbouring items fall on different
 * formatted days, and null otherwise.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.internal.Format

class DateDividerCalculator :
    suspend (ListItemModel.ItemModel?, ListItemModel.ItemModel?) -> ListItemModel? {

    override suspend fun invoke(
        leftItem: ListItemModel.ItemModel?,
        rightItem: ListItemModel.ItemModel?
    ): ListItemModel? {
        // A null left item gives a null date, so a first item with a time gets a separator.
        val leftDate = leftItem?.item?.createTime?.run {
            Format.format(this, "E,MMM dd,yyyy")
        }
        val rightDate = rightItem?.item?.createTime?.run {
            Format.format(this, "E,MMM dd,yyyy")
        }

        // A separator goes before the next item whenever its day differs from the previous one
        return when {
            rightItem != null && leftDate != rightDate -> ListItemModel.SeparatorModel(rightItem.item)

            else -> null
        }
    }
}
