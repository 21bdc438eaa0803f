/*
 * Reads data as PaymentChannels and returns its bankUssdData; null data gives null, and other
 * types throw.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.HttpResponse

internal object BankUssdDataExtractor: (HttpResponse<*>) -> BankUssdConfirmResp? {

    override fun invoke(input: HttpResponse<*>): BankUssdConfirmResp? {
        return (input.data as PaymentChannels?)?.bankUssdData
    }
}
