/*
 * Shows the fee list for one user. newInstance stores the given value in the arguments, onCreate
 * reads it back into userId, and onActivityCreated wraps it in a FeeDetailRequest and observes the
 * action's LiveData through addOneShotResourceObserver. The adapter is attached to the
 * RecyclerView in onViewCreated, which runs before the request starts. FeeDetailObserver is handed
 * this fragment, and binding and adapter are internal so that it can reach them.
 */
package team.opay.offline.acquirer.sdk.module.deposit.agent

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import com.hi.dhl.binding.viewbind.FragmentViewBinding

import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.sdk.CashierViewModel
import team.opay.offline.acquirer.sdk.FeeDetailBinding
import team.opay.offline.acquirer.sdk.FeeDetailObserver
import team.opay.offline.acquirer.sdk.FeeDetailRequest
import team.opay.offline.acquirer.sdk.FeeListAdapter
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.FeeDetailAction

/**
 * 查看手续费详情
 */
class FeeDetailFragment : BaseFragment(R.layout.fragment_fee_detail) {
    /**
     * Scoped to the host activity, so every fragment of that activity gets the same
     * CashierViewModel instance.
     */
    private val viewModel by activityViewModels<CashierViewModel>()
    internal val binding: FeeDetailBinding by FragmentViewBinding(FeeDetailBinding::class.java, this)
    private var userId = ""
    internal val adapter: FeeListAdapter by lazy { FeeListAdapter() }

    companion object {
        internal val ARG_USER_ID = "key_userId"
        internal fun newInstance(mobile: String): FeeDetailFragment {
            return FeeDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USER_ID, mobile)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives an empty string, so the request is built with an empty id
        // rather than null.
        userId = arguments?.getString(ARG_USER_ID).orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val request = FeeDetailRequest(userId)
        viewModel.repository
        // Observes with viewLifecycleOwner, so the observer goes with the view it fills.
        FeeDetailAction(request).asLiveData().addOneShotResourceObserver(viewLifecycleOwner, FeeDetailObserver(this))
    }
}
