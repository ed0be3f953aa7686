/*
 * Leanback presenter for the player choices in the full-screen bottom control bar, one title item
 * per VodUrlWithPlayer. onCreateViewHolder inflates the item view and caches the highlight color.
 * onBindViewHolder sets the margin and text, picks white or highlight by comparing the item's
 * index with the view model's player index, and attaches click and focus listeners. A click
 * forwards the item to the dialog's view model through selectPlayer. Focus changes flip the title
 * between white and the highlight so that only the unfocused current player shows the highlight.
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
import top.evbetix.kk.model.videodetailnormal.VodUrlWithPlayer

class PlayerItemAdapter(
    private val playerDialog: PlayerFullBottomControlDialog,
    private val controller: PlayerBottomController
) :
    Presenter() {

    /**
     * Highlight color, read again on every onCreateViewHolder; it is 0 until the first holder is
     * created, and bind and focus code compare titles against it.
     */
    private var selectedColor: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.video_detail_full_player_bottom_control_bar_player_item,
                parent,
                false
            )
        selectedColor = ContextCompat.getColor(BaseApp.appContext(), R.color.video_detail_section_selected)
        return PlayerItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val itemViewHolder = viewHolder as PlayerItemViewHolder
        val player = item as VodUrlWithPlayer
        // Index 0 gets a 45 dp start margin to indent the row and every other index gets 0.
        // Setting 0 explicitly clears a margin a recycled view kept from holding index 0.
        if (player.index == 0) {
            (itemViewHolder.container.layoutParams as RecyclerView.LayoutParams).marginStart =
                AutoSizeUtils.dp2px(controller.appContext(), 45f)
        } else {
            (itemViewHolder.container.layoutParams as RecyclerView.LayoutParams).marginStart =
                AutoSizeUtils.dp2px(controller.appContext(), 0f)
        }
        itemViewHolder.title.text = player.name
        // For the current player the highlight is applied only while the view is unfocused; a
        // focused view keeps its color and onFocusChange recolors it later. Any other item is
        // forced back to white, since a recycled view may still carry an old highlight.
        if (player.index == playerDialog.viewModel().state().playerIndex()) {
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

        // Both listeners are replaced on every bind, so they capture this bind's item rather than
        // the one a recycled view showed before.
        itemViewHolder.container.setOnClickListener { v -> onItemClick(this, player, v) }
        itemViewHolder.view.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                onFocusChange(itemViewHolder, this, player, v, hasFocus)
            }

    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        // Nothing to do
    }

    companion object {


        @JvmStatic
        fun onItemClick(
            adapter: PlayerItemAdapter,
            rateModel: VodUrlWithPlayer,
            v: View?
        ) {
            // Only the view model is told; no colors change here.
            adapter.playerDialog.viewModel().selectPlayer(rateModel)
        }

        @JvmStatic
        fun onFocusChange(
            holder: PlayerItemViewHolder,
            adapter: PlayerItemAdapter,
            playerModel: VodUrlWithPlayer,
            v: View?,
            hasFocus: Boolean
        ) {
            // Gaining focus turns a highlighted title white. Losing focus restores the highlight
            // only for the current player: with player index 2, item 2 goes back to the highlight
            // and item 3 keeps its color.
            if (hasFocus) {
                if (holder.title.currentTextColor == adapter.selectedColor)
                    holder.title.setTextColor(
                        ContextCompat.getColor(
                            BaseApp.appContext(),
                            R.color.white_100_color
                        )
                    )
            } else if (playerModel.index == adapter.playerDialog.viewModel().state().playerIndex()) {
                holder.title.setTextColor(adapter.selectedColor)
            }
        }
    }

    class PlayerItemViewHolder(view: View) : ViewHolder(view) {
        /**
         * The !! makes construction throw NullPointerException if the inflated layout lacks either
         * id.
         */
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val container: LinearLayout = view.findViewById<LinearLayout>(R.id.player_bottom_bar_container)!!

    }
}
