package top.evbetix.kk.modules.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.viewpager.widget.ViewPager

/** The home pager; pages change through the nav row, not by arrow keys inside a page. */
class MainTabViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Returning false keeps the pager from paging on arrow or tab keys.
     */
    override fun executeKeyEvent(event: KeyEvent) = false
}
