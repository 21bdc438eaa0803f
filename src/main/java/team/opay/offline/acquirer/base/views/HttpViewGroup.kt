package team.opay.offline.acquirer.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Loading, empty and error overlay. Made visible (e.g. through showIf) it shows a progress bar;
 * [showEmpty] and [showError] show a message instead; [hideAll] hides the overlay.
 */
class HttpViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * These stay null while the FrameLayout constructor runs, so the override must not touch them
     * then.
     */
    private val progressBar = ProgressBar(context)
    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }

    /** False while the FrameLayout constructor runs, before the children exist. */
    private var ready = false

    init {
        // Swallows touches so the content under the overlay can't be used while it shows.
        isClickable = true
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(messageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        messageView.visibility = View.GONE
        ready = true
    }

    /**
     * A plain setVisibility(VISIBLE), e.g. from showIf, always goes back to the progress bar, even
     * over a message already shown.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE && ready) {
            showMessage(null)
        }
    }

    fun showEmpty() {
        // Calling super skips the override, which would switch the view straight back to the
        // progress bar.
        super.setVisibility(View.VISIBLE)
        showMessage(EMPTY_TEXT)
    }

    fun showError(message: String?) {
        super.setVisibility(View.VISIBLE)
        // A null message still shows the message line, empty, not the progress bar.
        showMessage(message.orEmpty())
    }

    fun hideAll() {
        super.setVisibility(View.GONE)
    }

    /** A null [message] shows the progress bar. */
    private fun showMessage(message: String?) {
        progressBar.visibility = if (message == null) View.VISIBLE else View.GONE
        messageView.visibility = if (message == null) View.GONE else View.VISIBLE
        messageView.text = message
    }

    private companion object {
        const val EMPTY_TEXT = "No data"
    }
}
