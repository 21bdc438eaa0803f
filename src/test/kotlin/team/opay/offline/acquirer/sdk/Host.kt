package team.opay.offline.acquirer.sdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import team.opay.offline.acquirer.sdk.module.AcquirerActivity
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Plays the host app: declares its meta-data, calls AcquirerSdk.init and opens the SDK's links.
 */
object Host {
    val app: Application get() = RuntimeEnvironment.getApplication()

    const val PRIVATE_KEY = "private-key"
    const val PUBLIC_KEY = "public-key"

    /** The merchant's keys as the backend stand-in holds them: public key to private key. */
    val keys = mapOf(PUBLIC_KEY to PRIVATE_KEY)

    fun init(privateKey: String = PRIVATE_KEY, publicKey: String = PUBLIC_KEY, mapKey: String = "map-key", backend: String? = null) {
        val metaData = Bundle().apply {
            putString("privateKey", privateKey)
            putString("publicKey", publicKey)
            putString("com.google.android.geo.API_KEY", mapKey)
            // what its manifest gets merged in from play-services-basement
            putInt("com.google.android.gms.version", app.resources.getInteger(com.google.android.gms.common.R.integer.google_play_services_version))
            // With no backend the three acquirer.host keys stay unset.
            backend?.let { url -> listOf("opay", "oms", "paybill").forEach { putString("acquirer.host.$it", url) } }
        }
        // The bundle replaces the whole meta-data each call, so keys from an earlier init are
        // dropped. It is set before AcquirerSdk.init runs.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = metaData
        AcquirerSdk.init(app)
    }

    fun open(link: String, infoJson: String? = null): ActivityController<AcquirerActivity> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, AcquirerActivity::class.java)
        infoJson?.let { intent.putExtra("infoJson", it) }
        // setup() drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(AcquirerActivity::class.java, intent).setup()
    }

    /** The method rows of the cashier's two lists. */
    fun methods(activity: Activity): List<View> = listOf(R.id.paymentModeCommonly, R.id.paymentModeUnCommonly)
        .map { activity.findViewById<RecyclerView>(it)!! }.flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it)!! } }

    /** Opens the cashier for [infoJson] against [backend], waits for the order and all methods, confirms [method]. */
    fun chooseMethod(backend: String, method: String, infoJson: String = """{"paymentAmount":"1500"}"""): AcquirerActivity {
        init(backend = backend)
        val activity = open("opay://acquirer/main/cashier", infoJson).get()
        // Both lists together hold seven rows once every method has loaded. Waiting on orderNo
        // alone could click before the rows exist.
        idleUntil { activity.viewModel.orderNo.isNotEmpty() && methods(activity).size == 7 }
        methods(activity).first { it.findViewById<TextView>(R.id.modeName)!!.text == method }.performClick()
        activity.findViewById<View>(R.id.confirmButton)!!.performClick()
        settle(100)
        return activity
    }

    /**
     * Runs the main looper, its clock moving 10 ms a step as real time does, until [done] holds; the
     * backend answers on other threads meanwhile.
     */
    fun idleUntil(timeoutMillis: Long = 5000, done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis)
        while (true) {
            // The looper is idled before done() is checked, so done() runs at least once even when
            // the timeout is already spent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            // Throws IllegalStateException only after a failed check, never before idling.
            check(System.nanoTime() < end) { "timed out" }
            // Real sleep lets the backend threads answer, since idleFor only advances the looper's
            // clock.
            Thread.sleep(10)
        }
    }

    /** Runs the main looper for a while, so that answers in flight arrive. */
    fun settle(millis: Long = 1000) {
        val end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(millis)
        // The extra 1000 ms keeps the inner timeout from firing first. For example, settle(100)
        // ends after about 100 ms and would fail only after 1100 ms.
        idleUntil(millis + 1000) { System.nanoTime() > end }
    }
}
