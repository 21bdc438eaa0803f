/*
 * Builds share data from a payment-link fragment and opens a translucent screen through a scheme
 * URL, passing the share text, subject, reply-to mobile and the offered channels; the result comes
 * back through the fragment's shareLauncher.
 */
package team.opay.offline.acquirer.sdk.module.cashier.paymentLink

import team.opay.offline.acquirer.base.internal.ActionScheme
import team.opay.offline.acquirer.base.internal.OpayInfoManager
import team.opay.offline.acquirer.base.internal.launch
import team.opay.offline.acquirer.sdk.R
import team.opay.offline.acquirer.share.ShareInfo
import team.opay.offline.acquirer.share.ShareItem

class ShareAction(private val fragment: PaymentLinkShareFragment) : () -> Unit {
    override fun invoke() {
        val shareItems = arrayListOf(ShareItem.SMS, ShareItem.EMAIL, ShareItem.WHATSAPP, ShareItem.MORE)
        // The default text is built only when the fragment has none, and it is stored back on the
        // fragment so later invocations reuse it rather than rebuilding it.
        if (fragment.shareContent.isEmpty()) {
            fragment.shareContent = String.format(
                fragment.getString(R.string.cashier_payment_link_share_sms_content),
                OpayInfoManager.opayInfo?.userName ?: "",
                fragment.url
            )
        }
        val shareInfo = ShareInfo(
            body = fragment.shareContent,
            subject = fragment.getString(R.string.share_receipt),
            replayTo = fragment.shareInfo?.mobile ?: ""
        )

        val screenUrl = "opay://acquirer/translucent"
        val intent = ActionScheme.getIntent(fragment.appContext, screenUrl)
            .putExtra("shareInfo", shareInfo)
            .putExtra("ShareItems", shareItems)
        launch(fragment, intent = intent, resultLauncher = fragment.shareLauncher)
    }
}
