package team.opay.offline.acquirer.base.internal

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens deep links as ACTION_VIEW intents inside the app that hosts the SDK. */
object ActionScheme {

    /**
     * An ACTION_VIEW intent for [url], limited to the context's package so that the SDK's own
     * links and the host's screens resolve in the host app; web links are left open to any app.
     */
    fun getIntent(context: Context, url: String): Intent {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Only http and https may open in any app. A link without a scheme stays in the package.
        if (uri.scheme != "http" && uri.scheme != "https") {
            intent.setPackage(context.packageName)
        }
        return intent
    }

    fun getIntent(fragment: Fragment, url: String): Intent = getIntent(fragment.requireContext(), url)

    fun open(context: Context, url: String) {
        val intent = getIntent(context, url)
        if (context !is Activity) {
            // A context that is not an activity needs NEW_TASK, or startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            // A link that nothing in the package handles is logged rather than thrown.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.e("no activity for $url")
        }
    }
}
