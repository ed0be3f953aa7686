/*
 * Turns the grid's selection, focus and scroll callbacks into calls on one GridScrollListener,
 * adding row-level events: a changed row, the first row selected and the last row selected. Rows
 * are worked out from a column count kept in step with setNumColumns. Nothing is reported while no
 * listener is set.
 */
package top.evbetix.kk.modules.search.wdiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import widget.GridScrollListener

/** The vertical grids of the search screen; they report selection and scrolling to one listener. */
class SearchVerticalGridView(context: Context, attrs: AttributeSet?) : VerticalGridView(context, attrs) {
    private var listener: GridScrollListener? = null
    private var columns = 1
    /**
     * Starts at -1 so the first selection always reports a row change.
     */
    private var row = -1

    init {
        addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int
            ) {
                val l = listener ?: return
                if (position < 0) return
                l.onItemSelected(position)
                // For example, with 4 columns and 10 items, position 9 is row 2. The last row is
                // (10 - 1) / 4 = 2, so onReachBottom fires as well.
                val selectedRow = position / columns
                if (selectedRow != row) {
                    row = selectedRow
                    l.onRowChanged(selectedRow)
                }
                if (selectedRow == 0) l.onReachTop()
                if (selectedRow == (adapter!!.itemCount - 1) / columns) l.onReachBottom()
            }
        })
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val l = listener ?: return
                l.onScrolled(dy)
                // Content that fits inside the view can scroll neither way, so both callbacks
                // fire.
                if (!canScrollVertically(-1)) l.onScrollTop()
                if (!canScrollVertically(1)) l.onScrollBottom()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                listener?.onScrollStateChanged(newState)
                if (newState == SCROLL_STATE_IDLE) listener?.onScrollStopped(computeVerticalScrollOffset())
            }
        })
    }

    fun setGridScrollListener(listener: GridScrollListener) {
        this.listener = listener
    }

    fun setScrollListener(listener: GridScrollListener) = setGridScrollListener(listener)

    override fun setNumColumns(numColumns: Int) {
        super.setNumColumns(numColumns)
        columns = numColumns
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        // The position can be RecyclerView.NO_POSITION when the child has no adapter position.
        if (child != null) listener?.onItemFocused(getChildAdapterPosition(child))
    }
}
