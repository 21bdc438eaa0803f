/*
 * Wraps an AppCompatEditText and a red error line in a vertical layout and exposes a small API
 * over them: trimmed text, the hint, the error text, and pass-throughs for text changes, the done
 * action and the keyboard. The field takes its hint and input type from android:hint and
 * android:inputType in XML. The error line starts hidden and shows only while errorText is
 * non-empty.
 */
package team.opay.offline.acquirer.base.views

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import team.opay.offline.acquirer.base.internal.actionDone
import team.opay.offline.acquirer.base.internal.hideKeyboard
import team.opay.offline.acquirer.base.internal.showKeyboard

/**
 * An input field with an error line below it. android:hint and android:inputType go to the
 * field.
 */
class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val editText: EditText = AppCompatEditText(context)
    private val errorView = TextView(context)

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint, android.R.attr.inputType))
        editText.hint = a.getText(0)
        // inputType is overwritten only when the XML sets it, so otherwise the field keeps its
        // default input type.
        if (a.hasValue(1)) {
            editText.inputType = a.getInt(1, editText.inputType)
        }
        a.recycle()
        editText.isSingleLine = true
        errorView.setTextColor(Color.RED)
        errorView.visibility = View.GONE
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The text typed in, trimmed. */
    fun getInputText(): String = editText.text?.toString()?.trim().orEmpty()

    /** Same as [getInputText]; renamed on the JVM so that the function keeps its name. */
    val inputText: String
        /**
         * Without this name the getter would also compile to getInputText() and clash with the
         * function above.
         */
        @JvmName("inputText") get() = getInputText()

    var hintText: String
        get() = editText.hint?.toString().orEmpty()
        set(value) {
            editText.hint = value
        }

    /** Shown under the field; an empty text hides the error line. */
    var errorText: String
        get() = errorView.text.toString()
        set(value) {
            errorView.text = value
            errorView.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    /**
     * Each call adds one more listener to the field, and earlier listeners stay registered.
     */
    fun doAfterTextChanged(block: (Editable?) -> Unit) {
        editText.doAfterTextChanged(block)
    }

    fun actionDone(block: () -> Unit) {
        editText.actionDone(block)
    }

    fun hideKeyboard() {
        editText.hideKeyboard()
    }

    fun showKeyboard() {
        editText.showKeyboard()
    }
}
