/*
 * Shows the payment-method selection screen in two lists and passes the chosen method to
 * onItemSelected when confirm is tapped. When the view is created it starts two requests: one for
 * the merchant's pay methods and one for checking out the order. Their results go to
 * CashierDataHandler and CashierLoadStateHandler, which get this fragment, through one-shot
 * observers tied to the view lifecycle. Row clicks in each list go to a handler that also holds
 * this fragment, and selectMethod keeps the selected flags and both lists in step.
 */
package team.opay.offline.acquirer.sdk.module.cashier

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.base.CheckOutOrderRequest
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.OpayInfoManager
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.sdk.CashierBinding
import team.opay.offline.acquirer.sdk.CashierDataHandler
import team.opay.offline.acquirer.sdk.CashierLoadStateHandler
import team.opay.offline.acquirer.sdk.CashierMethod
import team.opay.offline.acquirer.sdk.CashierMethodRequest
import team.opay.offline.acquirer.sdk.CashierPaymentModeAdapter
import team.opay.offline.acquirer.sdk.CashierSelectionHandler
import team.opay.offline.acquirer.sdk.SecondaryCashierSelectionHandler
import team.opay.offline.acquirer.sdk.CashierViewModel
import team.opay.offline.acquirer.sdk.CheckOutOrderAction
import team.opay.offline.acquirer.sdk.MerchantPayWayAction
import team.opay.offline.acquirer.sdk.R

class CashierFragment : BaseFragment(R.layout.fragment_cashier) {
    companion object {
    }

    val viewModel: CashierViewModel by activityViewModels()

    val binding: CashierBinding by FragmentViewBinding(CashierBinding::class.java, this)


    /**
     * Confirm passes selectedMethod, which stays null until selectMethod has run; while this is
     * unset, confirm does nothing.
     */
    var onItemSelected: ((CashierMethod?) -> Unit)? = null
    /**
     * selectMethod rewrites the selected flag of every entry here.
     */
    val paymentMethods = mutableListOf<CashierMethod>()
    var selectedMethod: CashierMethod? = null

    /**
     * Created on first access in onViewCreated, with clicks routed to a handler holding this
     * fragment.
     */
    val primaryAdapter by lazy {
        CashierPaymentModeAdapter().apply {
            onItemClick = CashierSelectionHandler(this@CashierFragment)
        }
    }

    val secondaryAdapter by lazy {
        CashierPaymentModeAdapter().apply {
            onItemClick = SecondaryCashierSelectionHandler(this@CashierFragment)
        }
    }

    /**
     * Compares by name, so with entries A, B and C, choosing B sets only B's flag to true; entries
     * sharing a name would all be marked. Both adapters are refreshed whichever list the item came
     * from.
     */
    fun selectMethod(item: CashierMethod) {
        selectedMethod = item
        paymentMethods.forEach { paymentMethod ->
            paymentMethod.selected = paymentMethod.name == item.name
        }

        primaryAdapter.notifyDataSetChanged()
        secondaryAdapter.notifyDataSetChanged()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.paymentModeCommonly.adapter = primaryAdapter
        binding.paymentModeUnCommonly.adapter = secondaryAdapter
        binding.confirmButton.setBlockingOnClickListener { onItemSelected?.invoke(selectedMethod) }


        // Both requests are sent again each time the view is recreated, and each observer stops
        // after one result.
        val methodReq = CashierMethodRequest("")
        viewModel.repository
        MerchantPayWayAction(methodReq)
            .asLiveData()
            .addOneShotResourceObserver(viewLifecycleOwner, CashierDataHandler(this))

        // Falls back to an empty CheckOutOrderRequest when opayInfo is null; sceneEnum is set on
        // either one.
        val request = OpayInfoManager.opayInfo?.toCashierCheckOutRequest()
            ?: CheckOutOrderRequest()
        request.sceneEnum = "COLLECTION_SDK"
        viewModel.repository
        CheckOutOrderAction(request).asLiveData()
            .addOneShotResourceObserver(viewLifecycleOwner, CashierLoadStateHandler(this))

    }

}
