/*
 * Presents an IndexRecommendVideoModel as a poster card. onCreateViewHolder inflates the video
 * layout and caches its image and three text views in a VideoViewHolder. onBindViewHolder loads
 * the poster from vod_pic and fills the texts. The context comes from the first parent and is
 * reused for all later inflations, and unbinding clears nothing.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import cc.i8k.www.R;

import image.ImageLoader;

import top.evbetix.kk.model.recommend.IndexRecommendVideoModel;

/**
 * 视频
 */

public class VideoAdapter extends Presenter {

    private Context context;


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Any other item type is skipped, so the holder keeps what it showed last.
        if (item instanceof IndexRecommendVideoModel) {
            IndexRecommendVideoModel videoModel = (IndexRecommendVideoModel) item;
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            //封面图
            ImageLoader.load(videoViewHolder.thumbnail,
                    videoModel.getVod_pic(), 8, 128, 177);
            // The select title and the unselect video name both get vod_name, while the unselect
            // title gets vod_remarks.
            videoViewHolder.selectTitle.setText(videoModel.getVod_name());
            videoViewHolder.unselectTitle.setText(videoModel.getVod_remarks());
            videoViewHolder.unselectVideoName.setText(videoModel.getVod_name());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        // With attachToRoot false, inflate takes layout params from the parent without adding the
        // view; the presenter's caller attaches it.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recommend_video_item, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    public static class VideoViewHolder extends ViewHolder {
        private final ImageView thumbnail;
        private final TextView selectTitle;
        private final TextView unselectTitle;
        private final TextView unselectVideoName;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.item_video_img);
            selectTitle = view.findViewById(R.id.item_video_select_title);
            unselectTitle = view.findViewById(R.id.item_video_unselect_title);
            unselectVideoName = view.findViewById(R.id.item_video_unselect_video_name);
        }

    }
}
