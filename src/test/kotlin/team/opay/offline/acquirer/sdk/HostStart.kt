package team.opay.offline.acquirer.sdk

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import team.opay.offline.acquirer.backend.BackendStub

/**
 * The start: runs the SDK in its host (Robolectric) against the backend stand-in and prints what the
 * screen shows. Not part of the test run; run by name (README). The link comes from -Dlink.
 */
@RunWith(RobolectricTestRunner::class)
class HostStart {

    @Test
    fun start() {
        val backend = BackendStub(Host.keys).start()
        Host.init(backend = backend.baseUrl)
        // -Dlink overrides the link. Without it the cashier opens.
        val link = System.getProperty("link") ?: "opay://acquirer/main/cashier"
        val activity = Host.open(link, """{"paymentAmount":"1500","userName":"Ada Stores","outOrderNo":"HOST-1"}""").get()
        Host.settle(1500)
        println("== $link")
        texts(activity.window.decorView).forEach { println(it) }
        backend.stop()
    }

    /**
     * Depth first in child order. A view that is not VISIBLE hides its whole subtree, and blank
     * texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
