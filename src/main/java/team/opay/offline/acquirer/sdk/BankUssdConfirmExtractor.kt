/*
 * Casts response data to BankUssdConfirmResp; null stays null, and any other type throws.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.HttpResponse

object BankUssdConfirmExtractor : (HttpResponse<*>) -> BankUssdConfirmResp? {

    override fun invoke(response: HttpResponse<*>): BankUssdConfirmResp? {
        return response.data as BankUssdConfirmResp?
    }
}
