/*
 * Shows a full-screen dialog that lists account types and reports when the user confirms. When the
 * view is created, the first account type is stored in CommonStorage as the default before the
 * list is shown, and the adapter reports later changes to AccountTypeSetter. Pressing confirm runs
 * the caller's onConfirm callback and then closes the dialog.
 */
package team.opay.offline.acquirer.sdk.module.cashier.miniPos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseFullDialogFragment
import team.opay.offline.acquirer.base.internal.CommonStorage
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.sdk.AccountTypeSetter
import team.opay.offline.acquirer.sdk.SelectBankAccountBinding
import team.opay.offline.acquirer.sdk.SmeAccountTypeAdapter

class SelectAccountFragment : BaseFullDialogFragment() {

    private val binding by FragmentViewBinding(SelectBankAccountBinding::class.java, this)

    /**
     * Set by the caller before the dialog is shown; if it is null, confirm only dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    private val accountAdapter by lazy {
        SmeAccountTypeAdapter().apply {
            onAccountTypeChanged = AccountTypeSetter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.run {
            // first() throws if the adapter's list is empty, so the adapter must always supply at
            // least one account type.
            CommonStorage.accountType = accountAdapter.accountTypes.first().type
            this.adapter = accountAdapter
        }

        binding.confirmButton.setBlockingOnClickListener {
            // The callback runs before dismiss, so the caller sees the selection while the dialog
            // is still attached.
            onConfirm?.invoke()
            dismiss()
        }
    }

    companion object
}
