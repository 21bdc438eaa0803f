/*
 * Casts a response's data to PaymentChannels, with null passing through as null. The companion
 * object holds one reusable instance.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.HttpResponse

internal class PaymentChannelsExtractor : (HttpResponse<*>) -> PaymentChannels?{
    override fun invoke(response: HttpResponse<*>) = response.data as PaymentChannels?
    companion object {
        val instance = PaymentChannelsExtractor()
    }
}
