/*
 * Casts response data to BankUssdPreResp, passing null through; data of any other type throws.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.HttpResponse

internal object BankUssdPreExtractor : (HttpResponse<*>) -> BankUssdPreResp? {
    override fun invoke(response: HttpResponse<*>): BankUssdPreResp? {
        return response.data as BankUssdPreResp?
    }
}
