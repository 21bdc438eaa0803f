package team.opay.offline.acquirer.base.internal

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import team.opay.offline.acquirer.base.base.amount.MoneyAmount
import java.io.IOException

/** Runs [block] when the IME "done" action is sent. */
fun TextView.actionDone(block: () -> Unit) {
    imeOptions = EditorInfo.IME_ACTION_DONE
    // Only DONE returns true, so other actions keep their default handling.
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            block()
            true
        } else {
            false
        }
    }
}

/**
 * The label describes the clip to the system. It is not the copied text.
 */
fun copyToClipboard(context: Context, label: String, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

/** scheme://host/path without the query, e.g. "opay://acquirer/main/deposit". */
fun Uri.getUrl(): String = "${scheme.orEmpty()}://${host.orEmpty()}${path.orEmpty()}"

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** VISIBLE when [show], else GONE. */
fun View.showIf(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

@JvmName("showIfView")
fun <T : View> showIf(view: T, show: Boolean) = view.showIf(show)

/** Hides the soft keyboard opened for this view's window and returns the view. */
fun <T : View> T.hideKeyboard(): T {
    // A detached view has no window token, and then nothing is hidden.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(windowToken, 0)
    return this
}

fun Fragment.hideKeyboard(view: View) {
    view.hideKeyboard()
}

/** Focuses this view and shows the soft keyboard for it. */
fun View.showKeyboard() {
    // Focus comes first, because showSoftInput acts on the focused view.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * With attachToRoot false, the parent supplies the layout params and the caller adds the view.
 */
fun ViewGroup.inflate(@LayoutRes id: Int): View = LayoutInflater.from(context).inflate(id, this, false)

/** Launches [intent] through [resultLauncher] while [fragment] is added; a missing target is logged. */
fun launch(fragment: Fragment, intent: Intent, resultLauncher: ActivityResultLauncher<Intent>) {
    // A fragment that is not added launches nothing, and nothing is logged.
    if (!fragment.isAdded) return
    try {
        resultLauncher.launch(intent)
    } catch (e: ActivityNotFoundException) {
        Logger.e("no activity for $intent")
    }
}

/**
 * One client is shared, so image loads reuse its connections and threads.
 */
private val imageClient by lazy { OkHttpClient() }

/**
 * Shows [placeholder], then the image at [url] once fetched, if the view still stands for [url]
 * (its tag); a null, blank or failing [url] leaves the placeholder.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int) {
    setImageResource(placeholder)
    // The tag marks which url the view is waiting for, so a view reused for another url drops the
    // older image.
    tag = url
    // A url OkHttp cannot parse returns here, after the placeholder has been set.
    val request = Request.Builder().url(url?.toHttpUrlOrNull() ?: return).build()
    imageClient.newCall(request).enqueue(object : Callback {
        // Failures are ignored, and the placeholder stays.
        override fun onFailure(call: Call, e: IOException) = Unit

        override fun onResponse(call: Call, response: Response) {
            // use closes the response whatever happens. A body that is not an image decodes to
            // null.
            val bitmap = response.use { if (it.isSuccessful) BitmapFactory.decodeStream(it.body!!.byteStream()) else null }
            // The callback runs on an OkHttp thread, so post moves the update to the view's
            // thread, where the tag is checked again.
            if (bitmap != null) post { if (tag == url) setImageBitmap(bitmap) }
        }
    })
}

private const val BLOCKING_CLICK_MILLIS = 500L

/** A click listener that ignores a click coming within 500 ms of the last accepted one. */
fun View.setBlockingOnClickListener(block: () -> Unit) {
    // The starting value lies one interval in the past, so the first click always counts: at now
    // 0, 0 - (-500) = 500.
    var lastClick = -BLOCKING_CLICK_MILLIS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Time is measured from the last accepted click. For example, clicks at 0, 300 and 600 ms
        // run block at 0 and 600 ms.
        if (now - lastClick >= BLOCKING_CLICK_MILLIS) {
            lastClick = now
            block()
        }
    }
}

/**
 * A plain decimal amount with grouping and two decimals, e.g. "1000" -> "1,000.00"; an empty or
 * invalid text is returned unchanged, null gives "".
 */
fun String?.withMinor(): String = MoneyAmount(this).toText("")
