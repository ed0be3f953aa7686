/*
 * Renders one recommended video card from a VideoRecommendDataModel: a poster loaded through
 * ImageLoader, plus separate title views for the selected and unselected looks of the card. An
 * item of any other type fails the cast in onBindViewHolder.
 */
package ui.videodetail.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.leanback.widget.Presenter

import cc.i8k.www.R

import image.ImageLoader

import top.evbetix.kk.model.videodetailnormal.VideoRecommendDataModel

class VideoRecommendPresenter : Presenter() {

    /**
     * Cached from the first parent and reused to inflate later cards.
     */
    private var context: Context? = null

    class RecommendViewHolder(view: View) : Presenter.ViewHolder(view) {
        /**
         * These views are looked up as nullable here but force-unwrapped in onBindViewHolder, so
         * the layout must contain all four ids.
         */
        val imageView: ImageView? = view.findViewById(R.id.item_video_img)
        val selectTitleView: TextView? = view.findViewById(R.id.item_video_select_title)
        val unselectTitleView: TextView? = view.findViewById(R.id.item_video_unselect_title)
        val unselectNameView: TextView? = view.findViewById(R.id.item_video_unselect_video_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        if (context == null) {
            context = parent.context
        }
        val view = LayoutInflater.from(context)
            .inflate(R.layout.video_detail_normal_recommend_item, parent, false)
        return RecommendViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val data = item as VideoRecommendDataModel
        val holder = viewHolder as RecommendViewHolder

        // 海报
        ImageLoader.load(holder.imageView!!, data.getVod_pic(), 8f, 128f, 177f)

        // 标题
        holder.selectTitleView!!.text = data.getVod_name()
        // The unselected look shows the remarks as its title with the name beneath, while the
        // selected look shows the name as its title.
        holder.unselectTitleView!!.text = data.getVod_remarks()
        // 视频名称
        holder.unselectNameView!!.text = data.getVod_name()
    }

    override fun onUnbindViewHolder(holder: Presenter.ViewHolder?) {
        // ignore
    }
}
