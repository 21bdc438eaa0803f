/*
 * Starts a cashier checkout for a deposit and shows its result on this screen. A "user" query
 * parameter on the Uri argument chooses user or courier mode, which sets the amount group's
 * visibility and the request's scene. The request comes from the stored OpayInfo, and a one-shot
 * observer hands the result to DepositResourceHandler. Tapping the nearby title opens the agent
 * list over this screen.
 */
package team.opay.offline.acquirer.sdk.module.deposit

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.base.CheckOutOrderRequest
import team.opay.offline.acquirer.base.base.OpayInfo
import team.opay.offline.acquirer.base.base.addHideFragment
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.OpayInfoManager
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.sdk.CashierViewModel
import team.opay.offline.acquirer.sdk.DepositBinding
import team.opay.offline.acquirer.sdk.DepositResourceHandler
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment

class DepositFragment : BaseFragment(R.layout.fragment_deposit) {

    /**
     * Scoped to the activity, so every fragment in that activity gets this same CashierViewModel.
     */
    internal val viewModel: CashierViewModel by activityViewModels()
    internal val binding: DepositBinding by FragmentViewBinding(DepositBinding::class.java, this)

    // true when the deposit is made by the user rather than by a courier
    private var userMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = arguments?.getParcelable<Uri>("key_uri")
        // Only the exact value "user" sets user mode; a missing Uri or parameter falls back to
        // "courier".
        userMode = (uri?.getQueryParameter("user") ?: "courier") == "user"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.depositAmountGroup.showIf(userMode)

        val opayInfo: OpayInfo? = OpayInfoManager.opayInfo
        // Without stored OpayInfo, a default empty request is sent.
        val cashierCheckoutRequest = opayInfo?.toCashierCheckOutRequest() ?: CheckOutOrderRequest()

        val sceneEnum = if (userMode) "ONLINE_CASH_CODE"
                        else "DEPOSIT_SDK"
        cashierCheckoutRequest.sceneEnum = sceneEnum

        // Runs on every view creation; the observer is bound to the view lifecycle, not the
        // fragment's.
        viewModel
            .getCheckOutOrderAction(cashierCheckoutRequest)
            .asLiveData()
            .addOneShotResourceObserver(viewLifecycleOwner, DepositResourceHandler(this))


        binding.depositMapNearbyTitle.setBlockingOnClickListener {
            val fragment = AgentListFragment()
            // When this fragment is nested, the parent is the one hidden and recorded as
            // preFragment.
            val parent = this.parentFragment ?: this
            fragment.preFragment = parent
            fragmentActivity.addHideFragment(
                R.id.fragment_container,
                fragment,
                parent
            )
        }
    }



    companion object
}
