/*
 * Returns a response's data as it is, with no type check, so any payload or null passes.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.HttpResponse

object PaymentLinkEmailExtractor : (HttpResponse<*>) -> Any? {

    override fun invoke(response: HttpResponse<*>): Any? {
        return response.data
    }
}
