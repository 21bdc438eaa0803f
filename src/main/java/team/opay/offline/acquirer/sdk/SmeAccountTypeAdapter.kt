/*
 * Lists account types as selectable rows, four by default, and marks one as selected by its index.
 * Each row binds its label resource and sets the checkbox and title state by comparing its
 * position with selectedPosition. Taps go to AccountTypeSelectAction along with the adapter, the
 * holder and the row's type.
 */
package team.opay.offline.acquirer.sdk

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.binding.viewbind.ViewHolderViewBinding
import team.opay.offline.acquirer.base.internal.inflate
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.sdk.ItemSelectBankAccountBinding

class SmeAccountTypeAdapter : RecyclerView.Adapter<SmeAccountTypeAdapter.AccountTypeViewHolder>() {
    /**
     * Each entry pairs a label resource with a code string; the list order is the row order that
     * selectedPosition indexes into.
     */
    val accountTypes: MutableList<AccountType> =
        mutableListOf(
            AccountType(R.string.sme_cashier_account_type_1, "00"),
            AccountType(R.string.sme_cashier_account_type_2, "10"),
            AccountType(R.string.sme_cashier_account_type_3, "20"),
            AccountType(R.string.sme_cashier_account_type_4, "30")
        )

    /**
     * Starts at 0, so the first type shows as selected before any tap; the views show a change
     * only once rows are rebound.
     */
    var selectedPosition = 0

    var onAccountTypeChanged: (String) -> Unit = {}

    inner class AccountTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by ViewHolderViewBinding(ItemSelectBankAccountBinding::class.java)

        fun bind(accountType: AccountType) {
            val isSelected = selectedPosition == position
            binding.title.text = itemView.context.getString(accountType.text)
            binding.checkbox.isSelected = isSelected
            binding.title.isActivated = isSelected
            binding.root.setBlockingOnClickListener(AccountTypeSelectAction(this@SmeAccountTypeAdapter, this@AccountTypeViewHolder, accountType))
        }

    }

    override fun getItemCount(): Int {
        return accountTypes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountTypeViewHolder {
        return AccountTypeViewHolder(parent.inflate(R.layout.item_select_bank_account))
    }

    override fun onBindViewHolder(holder: AccountTypeViewHolder, position: Int) {
        holder.bind(accountTypes[position])
    }
}
