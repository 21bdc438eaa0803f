/*
 * Casts response data to a non-null CashierMethodResponse, so null data or another type throws.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.HttpResponse

object CashierMethodExtractor : (HttpResponse<*>) -> CashierMethodResponse {
    override fun invoke(response: HttpResponse<*>): CashierMethodResponse {
        return response.data as CashierMethodResponse
    }
}
