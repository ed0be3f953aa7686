package top.evbetix.kk.modules.main.widget

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.VerticalGridView

/** The vertical grid of the home pages. */
class MainVerticalGridView(context: Context, attrs: AttributeSet?) : VerticalGridView(context, attrs) {
    /** Back to the first row, with the focus on it. */
    fun backToTop() {
        // The selection moves first, so the focus lands on row 0 rather than the old row.
        selectedPosition = 0
        requestFocus()
    }
}
