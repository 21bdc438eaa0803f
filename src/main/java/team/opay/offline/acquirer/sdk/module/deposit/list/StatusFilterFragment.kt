/*
 * A bottom sheet lists CheckoutStatus filter options and highlights the status the caller passed
 * in its arguments. onCreate reads that preselected status, onViewCreated attaches the adapter and
 * marks the selection, and onActivityCreated then supplies the rows. Those rows come either from
 * the list cached on the activity-scoped CashierViewModel or from a FilterAction load.
 * StatusFilterItemClick receives this fragment to handle row clicks, and each dismissal runs
 * onDismissAction.
 */
package team.opay.offline.acquirer.sdk.module.deposit.list

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseSheetFragment
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.Logger
import team.opay.offline.acquirer.sdk.CashierViewModel
import team.opay.offline.acquirer.sdk.CheckoutStatus
import team.opay.offline.acquirer.sdk.FilterAction
import team.opay.offline.acquirer.sdk.PopupFilterAdapter
import team.opay.offline.acquirer.sdk.PopupFilterBinding
import team.opay.offline.acquirer.sdk.ResourceStatusHandler
import team.opay.offline.acquirer.sdk.StatusFilterItemClick

internal class StatusFilterFragment : BaseSheetFragment() {

    companion object {
        /**
         * The caller stores a Serializable CheckoutStatus under this arguments key to preselect
         * it.
         */
        const val KEY_DATA = "key_data"
    }

    /**
     * The model is scoped to the activity, so a statusList kept there outlives this sheet and is
     * reused when the sheet opens again.
     */
    internal val viewModel by activityViewModels<CashierViewModel>()

    private val binding: PopupFilterBinding by FragmentViewBinding(PopupFilterBinding::class.java, this)

    var onFilterSelected: ((CheckoutStatus) -> Unit)? = null
    /**
     * This runs after super.onDismiss on every dismissal; when it is null, nothing extra happens.
     */
    var onDismissAction: (() -> Unit)? = null

    private var selectedFilter: CheckoutStatus? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves the selection null when the key is absent or holds another type, so
        // no row starts highlighted.
        selectedFilter = arguments?.getSerializable(KEY_DATA) as? CheckoutStatus
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Lazy creation gives one adapter per fragment instance, and the click handler is built with a
     * reference back to this fragment.
     */
    internal val adapter: PopupFilterAdapter by lazy {
        PopupFilterAdapter().apply {
            onItemClick = StatusFilterItemClick(this@StatusFilterFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // The selection is set before any items may exist; rows bound later in onActivityCreated
        // pick it up.
        adapter.selectedItem = selectedFilter
        adapter.notifyDataSetChanged()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val statusList = viewModel.statusList
        // With no cached list, FilterAction is loaded once, and the
        // observer stops after its first result.
        if (statusList == null) {
            FilterAction().asLiveData()
                .addOneShotResourceObserver(viewLifecycleOwner, ResourceStatusHandler(this))
        } else {
            // onViewCreated has already attached the adapter, so assigning the cached list and
            // notifying is enough to draw the rows.
            adapter.items = statusList
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger.e("sheet fragment dismiss")
        onDismissAction?.invoke()
    }
}
