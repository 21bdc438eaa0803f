/*
 * Colours the status bar of an activity's window and switches its icons to the dark style.
 */
package team.opay.offline.acquirer.base.internal

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

object StatusBarUtil {

    /** Sets the status bar to [color] darkened by [alpha] (0 = the color itself, 255 = black). */
    @Suppress("DEPRECATION")
    fun setColor(activity: Activity, color: Int, alpha: Int) {
        val window = activity.window
        // statusBarColor only takes effect when the bar is not translucent and the window draws
        // the system bar backgrounds, so the flags are changed first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // keep is the share of each channel that stays, and alpha is clamped to 0–255 first. For
        // example, alpha 102 keeps 0.6, so red 200 gives 200 × 0.6 + 0.5 = 120.5, which becomes
        // 120. The result is always opaque.
        val keep = 1 - alpha.coerceIn(0, 255) / 255f
        window.statusBarColor = Color.argb(
            255,
            (Color.red(color) * keep + 0.5f).toInt(),
            (Color.green(color) * keep + 0.5f).toInt(),
            (Color.blue(color) * keep + 0.5f).toInt()
        )
    }

    /** Dark status bar icons, for light status bar colours (API 23+). */
    @Suppress("DEPRECATION")
    fun setLightMode(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            // The OR keeps the flags already set on the decor view. Nothing here ever clears the
            // light flag.
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
