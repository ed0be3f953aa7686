package top.evbetix.kk.modules.videodetail.full.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.viewpager.widget.ViewPager

/**
 * The pages of the full-screen bottom controls, turned by their tab row: the D-pad moves within a
 * page and does not turn it.
 */
class PlayerFullBottomContentViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Returning false leaves arrow and tab keys to the focused views, so key presses never turn
     * the page.
     */
    override fun executeKeyEvent(event: KeyEvent) = false
}
