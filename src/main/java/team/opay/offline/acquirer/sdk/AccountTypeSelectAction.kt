/*
 * Click handler for an account-type row that moves the adapter's selection to the clicked holder
 * and redraws the old and new rows. It then reports the type to onAccountTypeChanged, even when
 * that row was already selected.
 */
package team.opay.offline.acquirer.sdk

import androidx.recyclerview.widget.RecyclerView

class AccountTypeSelectAction(private val adapter: SmeAccountTypeAdapter, private val holder: SmeAccountTypeAdapter.AccountTypeViewHolder, private val accountType: AccountType) :Function0<Unit> {

    override fun invoke() {
        if (adapter.selectedPosition != holder.position) {
            val lastPosition = adapter.selectedPosition
            if (lastPosition != RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(lastPosition)
            }
            adapter.selectedPosition = holder.position
            adapter.notifyItemChanged(adapter.selectedPosition)
        }
        adapter.onAccountTypeChanged(accountType.type)
    }

}
