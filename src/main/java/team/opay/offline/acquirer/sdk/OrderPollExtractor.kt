/*
 * Casts a response's data to CashierResponse; null data yields null, and data of any other type
 * throws ClassCastException.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.HttpResponse

internal object OrderPollExtractor : (HttpResponse<*>) -> CashierResponse? {
    override fun invoke(response: HttpResponse<*>): CashierResponse? {
        return response.data as CashierResponse?
    }
}
