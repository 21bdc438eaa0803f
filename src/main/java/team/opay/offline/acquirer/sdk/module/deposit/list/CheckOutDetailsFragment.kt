/*
 * Loads one order's details. onCreate reads the order id from the "key_id" argument.
 * onActivityCreated wraps that id in an OrderDetailRequest and observes the action's LiveData
 * through addOneShotResourceObserver with a CheckOutDetailsObserver, which is handed this fragment
 * and its internal binding. Because the observer is tied to viewLifecycleOwner, LiveData removes
 * it when the view is destroyed.
 */
package team.opay.offline.acquirer.sdk.module.deposit.list

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import com.hi.dhl.binding.viewbind.FragmentViewBinding

import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.sdk.OrderDetailAction
import team.opay.offline.acquirer.sdk.CashierViewModel
import team.opay.offline.acquirer.sdk.CheckOutDetailsObserver
import team.opay.offline.acquirer.sdk.CheckoutOrderDetailsBinding
import team.opay.offline.acquirer.sdk.OrderDetailRequest
import team.opay.offline.acquirer.sdk.R

class CheckOutDetailsFragment : BaseFragment(R.layout.fragment_checkout_order_details) {
    private val viewModel by activityViewModels<CashierViewModel>()
    internal val binding: CheckoutOrderDetailsBinding by FragmentViewBinding(CheckoutOrderDetailsBinding::class.java, this)
    private var orderId: String? = null


    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orderId stays null when the arguments or the key are missing, and that null is passed on
        // as orderNo unchanged.
        orderId = arguments?.getString("key_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val request = OrderDetailRequest(orderNo = orderId)
        viewModel.repository
        OrderDetailAction(
            request = request
        ).asLiveData().addOneShotResourceObserver(viewLifecycleOwner, CheckOutDetailsObserver(this))
    }

}
