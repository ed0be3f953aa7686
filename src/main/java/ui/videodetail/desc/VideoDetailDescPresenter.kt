/*
 * Binds the title, area and year, actors and synopsis of the video shown by VideoDetailActivity
 * into a leanback row view. The bound item is never read: every bind takes its data from the
 * activity view model's detail state, so each bound row shows the same video.
 */
package ui.videodetail.desc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.leanback.widget.Presenter

import cc.i8k.www.R

import android.text.TextUtils

import util.FontHelper

import top.evbetix.kk.modules.videodetail.VideoDetailActivity

class VideoDetailDescPresenter(private val activity: VideoDetailActivity) : Presenter() {

    /**
     * Captured from the first parent in onCreateViewHolder and reused for inflation after that.
     */
    private var context: Context? = null

    class DescViewHolder(view: View) : Presenter.ViewHolder(view) {
        val titleView: TextView = view.findViewById<TextView>(R.id.video_detail_vod_title)!!
        val typeView: TextView = view.findViewById<TextView>(R.id.video_detail_vod_type)!!
        val actorsView: TextView = view.findViewById<TextView>(R.id.video_detail_vod_actors)!!
        val descView: TextView = view.findViewById<TextView>(R.id.video_detail_vod_desc)!!

        init {
            // Title styling is applied once per holder rather than on each bind.
            FontHelper.applyTitleStyle(titleView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        if (context == null) {
            context = parent.context
        }
        val view = LayoutInflater.from(context)
            .inflate(R.layout.video_detail_normal_player_line_right_desc, parent, false)
        return DescViewHolder(view)
    }

    override fun onBindViewHolder(holder: Presenter.ViewHolder?, item: Any?) {
        val viewHolder = holder as DescViewHolder
        val vod = activity.viewModel.getDetailState()
            .getDetailData()
            .getVod_info()

        // 标题
        viewHolder.titleView.text = vod.vod_name

        // 地区、年份
        mutableListOf<String>().apply {
            // Empty parts are skipped. Area "US" with year "2020" gives "US · 2020", a missing
            // year gives just "US", and neither value gives an empty line.
            if (!TextUtils.isEmpty(vod.getVod_area())) {
                add(vod.getVod_area())
            }
            if (!TextUtils.isEmpty(vod.getVod_year())) {
                add(vod.getVod_year())
            }
            viewHolder.typeView.text = this.joinToString(separator = " · ")
        }

        // 演员
        if (!TextUtils.isEmpty(vod.getVod_actor())) {
            viewHolder.actorsView.text = "演员：${vod.getVod_actor()}"
            viewHolder.actorsView.visibility = View.VISIBLE
        } else {
            // GONE removes the actors line from the layout when there is no actor text.
            viewHolder.actorsView.visibility = View.GONE
        }

        // 简介
        if (!TextUtils.isEmpty(vod.getVod_content())) {
            // Set only for non-empty content; otherwise the view keeps whatever text it already
            // holds.
            viewHolder.descView.text = "简介：${vod.getVod_content()}"
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        // ignore
    }
}
