/*
 * Casts response data to CheckOutOrderResponse, giving null when the data is null.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.HttpResponse

object CheckOutOrderExtractor : (HttpResponse<*>) -> CheckOutOrderResponse? {
    override fun invoke(response: HttpResponse<*>) = response.data as CheckOutOrderResponse?
}
