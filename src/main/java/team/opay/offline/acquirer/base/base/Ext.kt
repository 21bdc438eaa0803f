/*
 * Small helpers for toasts, dp-to-px conversion and end drawables, with JvmName variants that Java
 * can call.
 */
package team.opay.offline.acquirer.base.base

import android.content.Context
import android.content.res.Resources
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A value for `when` branches that do nothing. */
val doNothing = Unit

fun showToast(context: Context, @StringRes id: Int) {
    Toast.makeText(context, id, Toast.LENGTH_SHORT).show()
}

/** A null text shows nothing. */
fun showToast(context: Context, text: String?) {
    if (text == null) return
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/**
 * The extension compiles to showToast(Context, Int), which is the same signature as the top-level
 * function above. The JvmName keeps the two apart on the JVM.
 */
@JvmName("showToastExt")
infix fun Context.showToast(@StringRes id: Int) = showToast(this, id)

/** A null text shows nothing. */
@JvmName("showToastExt")
infix fun Context.showToast(text: String?) = showToast(this, text)

/**
 * Rounds to the nearest pixel using the system density. At density 2.75, 10 dp gives 27.5 + 0.5 =
 * 28 px.
 */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun TextView.setDrawableEnd(@DrawableRes id: Int) {
    // Uses the relative slot, so the drawable is on the right in LTR layouts and on the left in
    // RTL ones. Passing 0 clears the other three slots.
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, id, 0)
}
