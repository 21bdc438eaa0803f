package team.opay.offline.acquirer.base.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import team.opay.offline.acquirer.base.base.dp2px

/**
 * Title bar: a back arrow that calls the activity's onBackPressed, a title (android:title) and an
 * optional action button at the end.
 */
class CorpActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val backView = ImageView(context)
    private val titleView = TextView(context)
    private val actionView = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = dp2px(48)
        val padding = dp2px(12)

        backView.setPadding(padding, padding, padding, padding)
        backView.setImageDrawable(
            AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        )
        // onBackPressed is deprecated on newer Android versions, hence the suppression;
        // getContext() is read at click time, not during construction.
        @Suppress("DEPRECATION")
        backView.setOnClickListener { findActivity(getContext())?.onBackPressed() }
        addView(backView, LayoutParams(size, size))

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        titleView.isSingleLine = true
        // Reads only android:title; a missing attribute leaves the title empty, and the TypedArray
        // is recycled right after the read.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
        titleView.text = a.getText(0)
        a.recycle()
        // Width 0 with weight 1 makes the title fill the space between the two 48 dp buttons.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        actionView.setPadding(padding, padding, padding, padding)
        actionView.visibility = View.GONE
        addView(actionView, LayoutParams(size, size))
    }

    /** Shows [icon] at the end of the bar; a click runs [onClick]. */
    fun setActionButton(@DrawableRes icon: Int, onClick: () -> Unit) {
        actionView.setImageResource(icon)
        actionView.setOnClickListener { onClick() }
        actionView.visibility = View.VISIBLE
    }

    /**
     * Recursion through baseContext is needed because a view's context may be a wrapper, such as a
     * theme wrapper, around the Activity.
     */
    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
