package team.opay.offline.acquirer.sdk

import android.content.Intent
import android.net.Uri

import team.opay.offline.acquirer.sdk.module.deposit.agent.AgentListFragment

class DialPhoneCallback(
    private val phoneNumber: String,
    private val fragment: AgentListFragment
) : Function1<Boolean, Unit> {

    override fun invoke(confirmed: Boolean) {
        // Does nothing unless the call was confirmed, because ACTION_CALL places the call
        // directly.
        if (!confirmed) {
            return
        }
        // The number goes unescaped into a tel: URI.
        val phoneIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
        fragment.startActivity(phoneIntent)
    }
}
