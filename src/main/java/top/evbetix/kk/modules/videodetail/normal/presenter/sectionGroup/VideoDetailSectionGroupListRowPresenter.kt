/*
 * Builds each row as a horizontal leanback grid whose items come from the ObjectAdapter passed as
 * the row item. Binding wraps that adapter in a new ItemBridgeAdapter that carries the optional
 * listener, and it remembers the holder. viewHolder then returns the most recently bound row for
 * selectIndex. Unbinding detaches the adapter.
 */
package top.evbetix.kk.modules.videodetail.normal.presenter.sectionGroup

import android.view.ViewGroup
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Presenter
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * A row of the detail page that lists an adapter's items across (section groups, sections,
 * recommendations). It keeps its holder, so a chooser can move the row's selection.
 */
class VideoDetailSectionGroupListRowPresenter(private val listener: ItemBridgeAdapter.AdapterListener? = null) : Presenter() {

    class ViewHolder(val grid: HorizontalGridView) : Presenter.ViewHolder(grid) {
        fun selectIndex(index: Int) {
            grid.selectedPosition = index
        }
    }

    /**
     * Calling viewHolder before the first bind throws, since this lateinit is set only in
     * onBindViewHolder.
     */
    private lateinit var holder: ViewHolder

    fun viewHolder() = holder

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val grid = HorizontalGridView(parent.context)
        grid.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        grid.setPadding(0, AutoSizeUtils.dp2px(parent.context, 12f), 0, AutoSizeUtils.dp2px(parent.context, 12f))
        return ViewHolder(grid)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        // The item has to be an ObjectAdapter, or the cast throws.
        holder = viewHolder as ViewHolder
        holder.grid.adapter = ItemBridgeAdapter(item as ObjectAdapter).apply { setAdapterListener(listener) }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        (viewHolder as ViewHolder).grid.adapter = null
    }
}
