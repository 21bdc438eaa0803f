/*
 * Shows a paged, searchable list of deposit-scene checkout orders, and lets the user start a new
 * deposit or filter the list by status. observePagingData builds a Pager around one mutable
 * searchRequest. It hands the paged data to the adapter through LiveData bound to the view
 * lifecycle, and sends each page result to PagingStateHandler on the main thread. The
 * swipe-refresh indicator acts as shared state: it is set before every load, and
 * PagingStateHandler updates the empty view and clears the indicator only while it is set.
 * onRefresh and the search controls rewrite referCode on that same request object and then call
 * adapter.refresh().
 */
package team.opay.offline.acquirer.sdk.module.deposit.list

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.hi.dhl.binding.viewbind.FragmentViewBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.base.addHideFragment
import team.opay.offline.acquirer.base.base.setDrawableEnd
import team.opay.offline.acquirer.base.base.showSheetFragment
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.PagingResult
import team.opay.offline.acquirer.base.http.PagingResultStatus
import team.opay.offline.acquirer.base.internal.Logger
import team.opay.offline.acquirer.base.internal.actionDone
import team.opay.offline.acquirer.base.internal.hideKeyboard
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.sdk.CheckoutOrderListDto
import team.opay.offline.acquirer.sdk.CheckoutOrderListReq
import team.opay.offline.acquirer.sdk.CheckoutStatus
import team.opay.offline.acquirer.sdk.CashierViewModel
import team.opay.offline.acquirer.sdk.DepositListBinding
import team.opay.offline.acquirer.sdk.DepositFilterHandler
import team.opay.offline.acquirer.sdk.DepositItemClickHandler
import team.opay.offline.acquirer.sdk.PagingDataFlow
import team.opay.offline.acquirer.sdk.DepositListPagingSourceFactory
import team.opay.offline.acquirer.sdk.PaymentRecordAdapter
import team.opay.offline.acquirer.sdk.SetDrawableEndAction
import team.opay.offline.acquirer.sdk.module.deposit.DepositFragment

class DepositListFragment : BaseFragment(R.layout.fragment_deposit_list) {

  val viewModel by activityViewModels<CashierViewModel>()

  val binding: DepositListBinding by FragmentViewBinding(DepositListBinding::class.java, this)

  /**
   * The factory holds this same request object; its scene stays DEPOSIT_SDK, and only referCode is
   * rewritten from the search box before each load.
   */
  val searchRequest =
    CheckoutOrderListReq(
      sceneEnumArray = arrayListOf("DEPOSIT_SDK")
    )

  /**
   * Starts as null and is passed to the status sheet as its initial data each time the sheet
   * opens.
   */
  var selectedStatus: CheckoutStatus? = null

  val adapter by lazy {
    // Built on first access in onViewCreated; item taps go to DepositItemClickHandler with this
    // fragment.
    PaymentRecordAdapter(appContext).apply { setItemClickListener(DepositItemClickHandler(this@DepositListFragment)) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.recyclerView.adapter = adapter
    binding.swipeRefreshLayout.run {
      setColorSchemeResources(R.color.mint)
      setOnRefreshListener {
        onRefresh()
      }
    }

    binding.toDeposit.setBlockingOnClickListener {
      val depositFragment = DepositFragment().apply {
        arguments = Bundle().apply {
          putParcelable("key_uri", null)
        }
      }
      // When this list sits inside a parent fragment, the parent is the one hidden and recorded as
      // preFragment, rather than this child.
      val hideFragment = parentFragment ?: this
      depositFragment.preFragment = hideFragment
      fragmentActivity.addHideFragment(R.id.fragment_container, depositFragment, hideFragment)
    }

    binding.filter.run {
      filterStatus.setBlockingOnClickListener {
        // Shows the drop-up arrow while the sheet is open; the same view is handed to both the
        // filter handler and the dismiss action.
        filterStatus.setDrawableEnd(R.drawable.svg_drop_up)
        val statusFilterFragment = StatusFilterFragment().apply {
          arguments = Bundle().apply {
            putSerializable(StatusFilterFragment.KEY_DATA, selectedStatus)
          }
          onFilterSelected = DepositFilterHandler(this@DepositListFragment, filterStatus)
          onDismissAction = SetDrawableEndAction(filterStatus)
        }
        showSheetFragment(statusFilterFragment)
      }
      searchIcon.setBlockingOnClickListener {
        onRefresh()
      }
      searchEdit.actionDone {
        // The keyboard's done action reuses the search icon's click path, so both end in
        // onRefresh.
        searchIcon.callOnClick()
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Runs after onViewCreated, so binding and viewLifecycleOwner already exist when the Pager is
    // wired up.
    observePagingData()
  }

  fun observePagingData() {
    // The search text is copied into searchRequest before the Pager is built, so the first load
    // already uses it.
    binding.filter.searchEdit.hideKeyboard().run {
      searchRequest.referCode = binding.filter.searchEdit.text.toString()
    }

    // Must be set before loading, because PagingStateHandler clears it, and for NO_DATA and FAIL
    // shows the empty view, only while it is true.
    binding.swipeRefreshLayout.isRefreshing = true
    viewModel.repository
    val viewScope = viewLifecycleOwner.lifecycleScope
    // Loads 20 items at first and per page, asks for the next page when 10 items remain, and uses
    // no placeholders; null is the initial key.
    Pager(
      PagingConfig(
        pageSize = 20,
        prefetchDistance = 10,
        enablePlaceholders = false,
        initialLoadSize = 20
      ),
      null,
      DepositListPagingSourceFactory(searchRequest) { result: PagingResult<CheckoutOrderListDto> ->
        Logger.i("onPagingResult -> page = ${result.page}, status = ${result.status}")
        // Paging results may arrive off the main thread, so UI updates are switched to Main inside
        // the scope of this view; a result that arrives after the view is destroyed is dropped.
        viewScope.launch(Dispatchers.Main) {
          PagingStateHandler(result, this@DepositListFragment)
        }
      }
    ).flow.run {
      // Observed with viewLifecycleOwner, so no data is submitted to the adapter after the view is
      // destroyed.
      PagingDataFlow(this).asLiveData().observe(viewLifecycleOwner) {
        Logger.i("submitData")
        adapter.submitData(lifecycle, it)
      }
    }
  }

  object PagingStateHandler {
    /**
     * Receives each page result on the main thread and updates the views by status.
     */
    operator fun invoke(result: PagingResult<CheckoutOrderListDto>, fragment: DepositListFragment) {
      when (result.status) {
        PagingResultStatus.SUCCESS -> {
          Logger.i("success")
          // A SUCCESS result with a null page changes nothing, leaving the views and the indicator
          // as they were.
          result.page?.run {
            fragment.binding.run {
              httpViewGroup.hideAll()
              // Stop the refresh indicator after a short delay
              if (swipeRefreshLayout.isRefreshing) {
                // The 150 ms wait runs through LiveData tied to the view lifecycle, so the
                // indicator is only cleared while the view exists; if the view is destroyed first,
                // nothing touches the binding.
                flow {
                  delay(150)
                  emit(this@run)
                }.asLiveData().observe(fragment.viewLifecycleOwner) {
                  swipeRefreshLayout.isRefreshing = false
                }
              }
            }
          }
        }
        // If the indicator is not refreshing when this arrives, the empty view is not shown.
        PagingResultStatus.NO_DATA -> {
          Logger.i("no data")
          fragment.binding.run {
            if (swipeRefreshLayout.isRefreshing) {
              flow {
                delay(150)
                emit(this@run)
              }.asLiveData().observe(fragment.viewLifecycleOwner) {
                httpViewGroup.showEmpty()
                swipeRefreshLayout.isRefreshing = false
              }
            }
          }
        }
        PagingResultStatus.FAIL -> {
          Logger.i("fail, msg = ${result.message}")
          // The toast appears whether or not a refresh is showing; the empty view then follows the
          // same 150 ms rule as NO_DATA.
          showToast(fragment.appContext, result.message)
          fragment.binding.run {
            if (swipeRefreshLayout.isRefreshing) {
              flow {
                delay(150)
                emit(this@run)
              }.asLiveData().observe(fragment.viewLifecycleOwner) {
                httpViewGroup.showEmpty()
                swipeRefreshLayout.isRefreshing = false
              }
            }
          }

        }
        else -> {
          // Any other status is only logged; the indicator and views are left unchanged.
          Logger.i("else, msg = ${result.message}")
        }
      }
    }
  }

  /**
   * Reloads with the current search text: referCode is written into the request object the factory
   * holds, then adapter.refresh() invalidates the loaded data so paging starts again. It is also
   * reached from a swipe, where the indicator is already set.
   */
  fun onRefresh() {

    binding.filter.searchEdit.hideKeyboard()
    searchRequest.referCode = binding.filter.searchEdit.text.toString()
    binding.swipeRefreshLayout.isRefreshing = true
    adapter.refresh()
  }

  companion object
}
