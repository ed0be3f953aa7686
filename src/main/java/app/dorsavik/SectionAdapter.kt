/*
 * Leanback presenter for the episode/source items of the full-screen bottom control bar, one title
 * item per SectionSource. Binding compares each item with the view model's section index to pick
 * highlight or white, then installs click and focus listeners. A click calls selectSource on the
 * dialog's view model. Unlike the player and rate presenters, gaining focus also reports the item
 * through focusSource, so moving focus across the row keeps the view model informed before
 * anything is clicked.
 */
package app.dorsavik

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseApp
import cc.i8k.www.R
import me.jessyan.autosize.utils.AutoSizeUtils
import top.evbetix.kk.model.videodetailnormal.SectionSource

class SectionAdapter(
    private val playerDialog: PlayerFullBottomControlDialog,
    private val controller: SectionController
) :
    Presenter() {

    /**
     * Set from resources in onCreateViewHolder and compared against title colors; it holds 0 until
     * a holder has been created.
     */
    private var selectedColor: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.video_detail_full_player_bottom_control_bar_section_item,
                parent,
                false
            )
        selectedColor = ContextCompat.getColor(BaseApp.appContext(), R.color.video_detail_section_selected)
        return SectionViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val itemViewHolder = viewHolder as SectionViewHolder
        val sectionSource = item as SectionSource
        // The item at index 0 gets a 45 dp start margin through the controller's context, and
        // others get 0, which also undoes the indent on a recycled view.
        if (sectionSource.index == 0) {
            (itemViewHolder.container.layoutParams as RecyclerView.LayoutParams).marginStart =
                AutoSizeUtils.dp2px(controller.appContext(), 45f)
        } else {
            (itemViewHolder.container.layoutParams as RecyclerView.LayoutParams).marginStart =
                AutoSizeUtils.dp2px(controller.appContext(), 0f)
        }
        itemViewHolder.title.text = sectionSource.name
        // The selected section is highlighted only when unfocused, leaving focused styling to
        // onFocusChange. Non-selected sections are forced to white to clear stale highlights from
        // recycling.
        if (sectionSource.index == playerDialog.viewModel().state().sectionIndex()) {
            if (!itemViewHolder.view.hasFocus()) {
                itemViewHolder.title.setTextColor(selectedColor)
            }
        } else {
            itemViewHolder.title.setTextColor(
                ContextCompat.getColor(
                    BaseApp.appContext(),
                    R.color.white_100_color
                )
            )
        }

        // Reassigned on every bind so the lambdas use the current sectionSource instead of a
        // previously bound one.
        itemViewHolder.container.setOnClickListener { v -> onItemClick(this, sectionSource, v) }
        itemViewHolder.view.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                onFocusChange(itemViewHolder, this, sectionSource, v, hasFocus)
            }

    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        // Nothing to do
    }

    companion object {



        @JvmStatic
        fun onItemClick(
            adapter: SectionAdapter,
            section: SectionSource,
            v: View?
        ) {
            // Selection is delegated entirely to the view model through selectSource.
            adapter.playerDialog.viewModel().selectSource(section)
        }

        @JvmStatic
        fun onFocusChange(
            holder: SectionViewHolder,
            adapter: SectionAdapter,
            section: SectionSource,
            v: View?,
            hasFocus: Boolean
        ) {
            // On focus gain the title turns white if it was highlighted, and the section is
            // reported through focusSource whatever its color. On focus loss only the selected
            // section (matching sectionIndex) regains the highlight.
            if (hasFocus) {
                if (holder.title.currentTextColor == adapter.selectedColor)
                    holder.title.setTextColor(
                        ContextCompat.getColor(
                            BaseApp.appContext(),
                            R.color.white_100_color
                        )
                    )
                adapter.playerDialog.viewModel().focusSource(section)
            } else if (section.index == adapter.playerDialog.viewModel().state().sectionIndex()) {
                holder.title.setTextColor(adapter.selectedColor)
            }
        }

    }

    class SectionViewHolder(view: View) : ViewHolder(view) {
        /**
         * Both views are required by the !!, so a layout without these ids throws when the holder
         * is constructed.
         */
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val container: LinearLayout = view.findViewById<LinearLayout>(R.id.player_bottom_bar_container)!!

    }
}
