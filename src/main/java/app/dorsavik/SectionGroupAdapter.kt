/*
 * Leanback presenter for the section-group tabs of the full-screen bottom control bar, each
 * showing a title and an underline. Binding highlights the focused group if it differs from the
 * selected one, otherwise the selected group, and remembers that holder in selectedHolder. Gaining
 * focus selects the group in the view model and moves the remembered holder to the new item. It
 * then pushes the selected group index to the section-group row presenter and rebinds every item
 * of the section adapter. Losing focus re-highlights the item matching the view model's focused
 * group index.
 */
package app.dorsavik

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseApp
import cc.i8k.www.R
import com.blankj.utilcode.util.LogUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import top.evbetix.kk.model.videodetailnormal.SectionGroup
import top.evbetix.kk.modules.videodetail.normal.presenter.sectionGroup.VideoDetailSectionGroupListRowPresenter

class SectionGroupAdapter(private val playerDialog: PlayerFullBottomControlDialog) :
    Presenter() {

    /**
     * Highlight color cached in onCreateViewHolder; it stays 0 until a holder exists.
     */
    private var selectedColor: Int = 0

    /**
     * Holder most recently styled as selected, or focused in onFocusChange; its style is reset
     * when another group gains focus. It is null until a bind or focus change sets it.
     */
    private var selectedHolder: SectionGroupViewHolder? = null



    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.video_detail_full_player_bottom_control_bar_section_group_item,
                parent,
                false
            )
        selectedColor = ContextCompat.getColor(BaseApp.appContext(), R.color.video_detail_section_selected)
        return SectionGroupViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val itemViewHolder = viewHolder as SectionGroupViewHolder
        val sectionGroup = item as SectionGroup
        // Index 0 is indented by 45 dp and all others get 0. Unlike the other presenters, the
        // margin is set on the root view rather than the container.
        if (sectionGroup.index == 0) {
            (itemViewHolder.view.layoutParams as RecyclerView.LayoutParams).marginStart =
                AutoSizeUtils.dp2px(playerDialog.appContext(), 45f)
        } else {
            (itemViewHolder.view.layoutParams as RecyclerView.LayoutParams).marginStart =
                AutoSizeUtils.dp2px(playerDialog.appContext(), 0f)
        }
        itemViewHolder.title.text = sectionGroup.name
        val selectIndex = playerDialog.viewModel().state().selectedSectionGroupIndex()
        val nowFocusIndex = playerDialog.viewModel().state().focusedSectionGroupIndex()
        // A focused group that differs from the selected one takes precedence
        val tmpFocusIndex = if (nowFocusIndex == -1 || nowFocusIndex == selectIndex
        ) {
            selectIndex
        } else {
            nowFocusIndex
        }

        LogUtils.d("全屏onBindViewHolder", sectionGroup.index, selectIndex, nowFocusIndex, tmpFocusIndex)
        // The chosen group gets the highlight color and a visible underline, but only while
        // unfocused, and becomes selectedHolder. Every other group is reset so that recycled views
        // drop old styling.
        if (sectionGroup.index == tmpFocusIndex) {
            if (!itemViewHolder.view.hasFocus()) {
                LogUtils.d("全屏分组选中 --- onBindViewHolder")
                itemViewHolder.title.setTextColor(selectedColor)
                itemViewHolder.line.visibility = View.VISIBLE
                selectedHolder = itemViewHolder
            }
        } else {
            resetHolderStyle(itemViewHolder.title, itemViewHolder.line)
        }

        // One listener instance is shared by the container and the root view, so focus on either
        // one runs the same handler.
        val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onFocusChange(sectionGroup, this, itemViewHolder, v, hasFocus)
        }
        itemViewHolder.container.onFocusChangeListener = focusChangeListener
        itemViewHolder.view.onFocusChangeListener = focusChangeListener
    }

    /**
     * Unselected style: white title and underline removed from layout (GONE).
     */
    private fun resetHolderStyle(title: TextView, line: View) {
        title.setTextColor(ContextCompat.getColor(BaseApp.appContext(), R.color.white_100_color))
        line.visibility = View.GONE
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        // Nothing to do
    }

    companion object {


        @JvmStatic
        fun onFocusChange(
            sectionGroup: SectionGroup,
            adapter: SectionGroupAdapter,
            holder: SectionGroupViewHolder,
            v: View?,
            hasFocus: Boolean
        ) {
            LogUtils.d(
                "全屏focusChangeListener---in",
                hasFocus,
                sectionGroup.name,
                sectionGroup.index,
                "selectSectionGroupIndex",
                adapter.playerDialog.viewModel().state().selectedSectionGroupIndex()
            )
            if (hasFocus) {
                // A focused group shows the plain style. Focus alone selects the group in the view
                // model, without any click.
                adapter.resetHolderStyle(holder.title, holder.line)
                adapter.playerDialog.viewModel().selectSectionGroup(sectionGroup)
                // The previously remembered holder is cleared, then this holder is remembered even
                // though its style was just reset; it is highlighted again when focus leaves and
                // its index matches the view model's focused index.
                if (adapter.selectedHolder != null) {
                    adapter.resetHolderStyle(
                        adapter.selectedHolder!!.title,
                        adapter.selectedHolder!!.line
                    )
                }
                adapter.selectedHolder = holder
                // Runs only when the row adapter exists and the section adapter has items. The row
                // at position 2 must be presented by VideoDetailSectionGroupListRowPresenter, or
                // the cast throws.
                if (adapter.playerDialog.rowController().rowAdapter() != null &&
                    (adapter.playerDialog.rowController().sectionAdapter().size() != 0)
                ) {
                    val listRowPresent = adapter.playerDialog.rowController().rowAdapter()?.getPresenter(
                        adapter.playerDialog.rowController().rowAdapter()?.get(2)
                    ) as VideoDetailSectionGroupListRowPresenter
                    // The row presenter's view holder receives the selected group index read after
                    // selectSectionGroup. Every section item is then marked changed so the
                    // sections rebind against the new group.
                    listRowPresent.viewHolder().selectIndex(
                        adapter.playerDialog.viewModel().state().selectedSectionGroupIndex()
                    )
                    adapter.playerDialog.rowController().sectionAdapter().notifyItemRangeChanged(
                        0,
                        adapter.playerDialog.rowController().sectionAdapter().size()
                    )
                }
            } else {
                // On focus loss the highlight and underline return only to the group matching
                // focusedSectionGroupIndex; other groups keep their current style.
                if (sectionGroup.index == adapter.playerDialog.viewModel()
                        .state().focusedSectionGroupIndex()
                ) {
                    LogUtils.d("全屏分组选中 --- OnFocusChangeListener")
                    holder.title.setTextColor(adapter.selectedColor)
                    holder.line.visibility = View.VISIBLE
                }
            }
        }


    }

    class SectionGroupViewHolder(view: View) : ViewHolder(view) {
        /**
         * All three views are asserted with !!, so the item layout must contain every one of these
         * ids.
         */
        val title: TextView = view.findViewById<TextView>(R.id.video_detail_section_group_name)!!
        val container: View = view.findViewById<View>(R.id.video_detail_section_group_container)!!
        val line: View = view.findViewById<View>(R.id.video_detail_section_group_line)!!

    }
}
