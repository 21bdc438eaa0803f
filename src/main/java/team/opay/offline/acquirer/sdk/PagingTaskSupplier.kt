package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.PagingResult

internal class PagingTaskSupplier(
    private val params: CheckoutOrderListReq,
    private val callback: (PagingResult<CheckoutOrderListDto>) -> Unit
) : () -> PagingTask {

    /**
     * Each call builds a fresh PagingTask with the same params and callback.
     */
    override fun invoke(): PagingTask = PagingTask(AgentApiHolder.api, params, callback)

}
