/*
 * Leanback presenter for the playback-rate choices in the full-screen bottom control bar, one
 * title item per VideoRateModel. Inflation caches the highlight color. Binding styles each item
 * against the view model's rate index and installs click and focus listeners. A click hands the
 * rate to the dialog's view model via selectRate. On focus changes the companion swaps the title
 * color so the current rate is highlighted only while it is not focused.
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
import top.evbetix.kk.model.videodetailnormal.VideoRateModel

class PlayerRateAdapter(private val playerDialog: PlayerFullBottomControlDialog) :
    Presenter() {

    /**
     * Cached in onCreateViewHolder; bind and focus handling read it, so it is 0 until a holder has
     * been created.
     */
    private var selectedColor: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_detail_full_player_bottom_control_bar_rate_item, parent, false)
        selectedColor = ContextCompat.getColor(BaseApp.appContext(), R.color.video_detail_section_selected)
        return PlayerRateViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val itemViewHolder = viewHolder as PlayerRateViewHolder
        val rateModel = item as VideoRateModel
        // Only the first rate, at index 0, is indented by 45 dp, converted through the dialog's
        // context. All others are reset to 0 so recycled views lose any earlier indent.
        if (rateModel.index == 0) {
            (itemViewHolder.container.layoutParams as RecyclerView.LayoutParams).marginStart =
                AutoSizeUtils.dp2px(playerDialog.appContext(), 45f)
        } else {
            (itemViewHolder.container.layoutParams as RecyclerView.LayoutParams).marginStart =
                AutoSizeUtils.dp2px(playerDialog.appContext(), 0f)
        }
        itemViewHolder.title.text = rateModel.name
        // The current rate is highlighted unless it already has focus. Every other rate is set to
        // white so that highlights left on recycled views are cleared.
        if (rateModel.index == playerDialog.viewModel().state().rateIndex()) {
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

        // The listeners are set again on each bind so that clicks and focus refer to this bind's
        // rateModel.
        itemViewHolder.container.setOnClickListener { v -> onItemClick(this, rateModel, v) }
        itemViewHolder.view.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                onFocusChange(itemViewHolder, this, rateModel, v, hasFocus)
            }

    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        // Nothing to do
    }

    companion object {


        @JvmStatic
        fun onItemClick(
            adapter: PlayerRateAdapter,
            rateModel: VideoRateModel,
            v: View?
        ) {
            // Selecting a rate only updates the view model; the title color is not touched here.
            adapter.playerDialog.viewModel().selectRate(rateModel)
        }

        @JvmStatic
        fun onFocusChange(
            holder: PlayerRateViewHolder,
            adapter: PlayerRateAdapter,
            rateModel: VideoRateModel,
            v: View?,
            hasFocus: Boolean
        ) {
            // A focused title drops the highlight. On losing focus it returns to the highlight if
            // its index still equals the view model's rate index, and otherwise it is left as it
            // is.
            if (hasFocus) {
                if (holder.title.currentTextColor == adapter.selectedColor)
                    holder.title.setTextColor(
                        ContextCompat.getColor(
                            BaseApp.appContext(),
                            R.color.white_100_color
                        )
                    )
            } else if (rateModel.index == adapter.playerDialog.viewModel().state().rateIndex()) {
                holder.title.setTextColor(adapter.selectedColor)
            }
        }
    }

    class PlayerRateViewHolder(view: View) : ViewHolder(view) {
        /**
         * findViewById results are asserted non-null, so a layout missing these ids fails when the
         * holder is built.
         */
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val container: LinearLayout = view.findViewById<LinearLayout>(R.id.player_bottom_bar_container)!!

    }
}
