/*
 * Sets the drop-down icon at the end of the given text view each time it is invoked.
 */
package team.opay.offline.acquirer.sdk

import androidx.appcompat.widget.AppCompatTextView
import team.opay.offline.acquirer.base.base.setDrawableEnd

internal class SetDrawableEndAction(private val view: AppCompatTextView) : () -> Unit {
    override fun invoke() = view.setDrawableEnd(R.drawable.svg_drop_down)
}
