package top.evbetix.kk.modules.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.HorizontalGridView

/** The home nav row; keys it does not take go to the focus callback. */
class MainNavGridView(context: Context, attrs: AttributeSet?) : HorizontalGridView(context, attrs) {
    private var focusCallback: View.OnKeyListener? = null

    fun setFocusCallback(callback: View.OnKeyListener) {
        focusCallback = callback
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The callback sees only keys the grid did not handle. With no callback, or a false
        // answer, the key stays unhandled.
        return super.dispatchKeyEvent(event) || focusCallback?.onKey(this, event.keyCode, event) == true
    }
}
