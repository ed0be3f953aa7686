/*
 * Sets text views to the default or bold typeface and sets their colours, with a focused colour
 * through a colour state list. It also keeps one loading popup in a shared field: showLoading
 * stores the popup it shows, and hideLoading dismisses that one and clears the field. A second
 * showLoading before hideLoading replaces the stored reference.
 */
package util

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ui.base.BaseApplication
import com.lxj.xpopup.core.BasePopupView

/** Text styles, the loading popup and toasts. */
object FontHelper {
    /**
     * The popup from the latest showLoading; it is null before the first call and after
     * hideLoading.
     */
    private var loading: BasePopupView? = null

    @JvmStatic
    fun applyFont(textView: TextView) {
        textView.typeface = Typeface.DEFAULT
    }

    @JvmStatic
    fun setFont(textView: TextView) = applyFont(textView)

    @JvmStatic
    fun applyTypeface(textView: TextView) = applyFont(textView)

    @JvmStatic
    fun applyTitleStyle(textView: TextView) {
        textView.typeface = Typeface.DEFAULT_BOLD
    }

    @JvmStatic
    fun setBoldStyle(textView: TextView) = applyTitleStyle(textView)

    /** Bold, in the first colour, and in the second while focused. */
    @JvmStatic
    fun applyColors(textView: TextView, color: Int, focusedColor: Int) {
        setTextColors(textView, color, focusedColor)
        // This runs after setTextColors because setTextColors resets the typeface to the default;
        // in the other order the text would not end up bold.
        applyTitleStyle(textView)
    }

    /** The plain font, in the first colour, and in the second while focused. */
    @JvmStatic
    fun setTextColors(textView: TextView, color: Int, focusedColor: Int) {
        applyFont(textView)
        val context = textView.context
        // A ColorStateList uses the first state set that matches. The focused set must stay first,
        // since the empty set after it matches every state.
        textView.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
                intArrayOf(ContextCompat.getColor(context, focusedColor), ContextCompat.getColor(context, color))
            )
        )
    }

    @JvmStatic
    fun clearColors(textView: TextView) {
        applyFont(textView)
        // One colour for all states, which replaces any focused colour set before.
        textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
    }

    @JvmStatic
    fun showLoading(activity: Activity): BasePopupView {
        loading = BasePopupView(activity).show()
        return loading!!
    }

    @JvmStatic
    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    @JvmStatic
    fun showToast(msg: String) {
        Toast.makeText(BaseApplication.app, msg, Toast.LENGTH_SHORT).show()
    }
}
