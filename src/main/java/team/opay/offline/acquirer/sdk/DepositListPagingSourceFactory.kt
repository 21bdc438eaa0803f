package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.PagingResult

/**
 * Every source built here shares one request object, whose pageNum and pageSize each load
 * overwrites.
 */
internal class DepositListPagingSourceFactory(
    private val params: CheckoutOrderListReq,
    private val callback: (PagingResult<CheckoutOrderListDto>) -> Unit
) : () -> DepositListPagingSource {

    /**
     * Each call builds a fresh DepositListPagingSource with the same params and callback.
     */
    override fun invoke(): DepositListPagingSource = DepositListPagingSource(AgentApiHolder.api, params, callback)

}
