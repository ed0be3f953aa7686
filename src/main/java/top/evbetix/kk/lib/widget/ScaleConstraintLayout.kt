/*
 * Scales itself to 1.1 when it gains focus and back to 1 when it loses it, over 150 ms.
 */
package top.evbetix.kk.lib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** A focusable box that grows a little while focused. */
class ScaleConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Each focus change starts a new animation from the current scale, so quick focus moves
        // reverse smoothly.
        val scale = if (gainFocus) 1.1f else 1f
        animate().scaleX(scale).scaleY(scale).setDuration(150).start()
    }
}
