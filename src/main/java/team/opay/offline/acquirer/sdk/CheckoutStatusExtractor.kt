package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.HttpResponse

/**
 * Picks the order statuses out of the response.
 */
object CheckoutStatusExtractor : (HttpResponse<*>) -> OrderStatusResp? {
    /**
     * Null data gives null. Data of another type throws ClassCastException.
     */
    override fun invoke(response: HttpResponse<*>): OrderStatusResp? = response.data as OrderStatusResp?
}
