/*
 * Builds the cardless withdrawal help URL from HttpHost.PAYBILL_HOST on first access and caches
 * it, so later host changes are not picked up.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.http.interceptor.HttpHost

object HelpUrls {

    val cardlessWithdrawalHelpUrl by lazy(CardlessWithdrawalHelpUrlFactory)
    object CardlessWithdrawalHelpUrlFactory : () -> String {
        override fun invoke(): String = "${HttpHost.PAYBILL_HOST}/help/cardless-cash-withdrawal"
    }
}
