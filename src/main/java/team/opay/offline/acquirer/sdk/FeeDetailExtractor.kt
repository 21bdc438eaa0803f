/*
 * Casts response data to FeeDetailResp, passing null through; mapper is one shared instance that
 * callers reuse.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.HttpResponse

class FeeDetailExtractor : (HttpResponse<*>) -> FeeDetailResp? {
    override fun invoke(response: HttpResponse<*>): FeeDetailResp? {
        return response.data as FeeDetailResp?
    }

    companion object {

        val mapper: FeeDetailExtractor = FeeDetailExtractor()

    }
}
