/*
 * Casts a response's data to OrderDetailDto; null data yields null, and data of any other type
 * throws ClassCastException.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.HttpResponse

object OrderDetailExtractor : Function1<HttpResponse<*>, OrderDetailDto?> {
    override fun invoke(response: HttpResponse<*>): OrderDetailDto? {
        return response.data as OrderDetailDto?
    }
}
