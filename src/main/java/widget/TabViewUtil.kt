package widget

import android.view.View
import androidx.leanback.widget.BaseGridView

/** Finds the views of a tab strip. */
object TabViewUtil {
    /** The item view of the tab at this adapter position. */
    @JvmStatic
    fun findTabView(tabLayout: BaseGridView, position: Int): View =
        tabLayout.findViewHolderForAdapterPosition(position)!!.itemView
}
