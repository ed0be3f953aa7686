/*
 * Binds a search result video to its card: onCreateViewHolder inflates the card layout and looks
 * up the poster image and three text views once, and onBindViewHolder loads the poster through
 * ImageLoader.loadRounded and fills the texts from the model. The video name goes to two views and
 * the remarks to a third, all in the same bind.
 */
package search.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import cc.i8k.www.R
import image.ImageLoader
import top.evbetix.kk.model.searchcontent.SearchContentVideoDataModel

class SearchContentVideoPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.search_content_video_item, parent, false)
        return SearchContentVideoViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        // The item is cast without a check, so this presenter must only receive
        // SearchContentVideoDataModel items; anything else throws ClassCastException.
        val searchModel = item as SearchContentVideoDataModel
        val videoHolder = viewHolder as SearchContentVideoViewHolder
        videoHolder.apply {
            val posterW = 128f
            val posterH = 177f
            ImageLoader.loadRounded(image!!, searchModel.vod_pic, 8f, posterW, posterH)
            selectTitle!!.text = searchModel.vod_name
            unselectTitle!!.text = searchModel.vod_remarks
            unselectVideoName!!.text = searchModel.vod_name
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
    }

    class SearchContentVideoViewHolder(view: View) : Presenter.ViewHolder(view) {
        var image: ImageView? = view.findViewById(R.id.item_video_img)
        var selectTitle: TextView? = view.findViewById(R.id.item_video_select_title)
        var unselectTitle: TextView? = view.findViewById(R.id.item_video_unselect_title)
        var unselectVideoName: TextView? = view.findViewById(R.id.item_video_unselect_video_name)
    }
}
