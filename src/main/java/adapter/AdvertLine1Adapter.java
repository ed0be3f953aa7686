/*
 * Presents an AdvertModel as a recommendation card in a leanback row. onCreateViewHolder inflates
 * the line-1 layout and resolves its cover and two title views once per holder, and
 * onBindViewHolder fills them from each bound advert. The first parent's context is cached and
 * reused for all later inflations. Unbinding does nothing, so a holder keeps its image and text
 * until the next bind overwrites them.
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

import top.evbetix.kk.model.common.AdvertModel;

/**
 * 推荐植入广告1行
 */

public class AdvertLine1Adapter extends Presenter {
    private Context context;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items that are not AdvertModel are skipped, and the holder keeps whatever it showed
        // before.
        if (item instanceof AdvertModel) {
            AdvertModel advertModel = (AdvertModel) item;
            AdvertLine1ViewHolder line1ViewHolder = (AdvertLine1ViewHolder) viewHolder;
            //封面图
            ImageLoader.load(line1ViewHolder.thumbnail,
                    advertModel.getContent(), 8, 425, 177);
            // The select and unselect title views both get the same name text.
            line1ViewHolder.selectTitle.setText(advertModel.getName());
            line1ViewHolder.unselectTitle.setText(advertModel.getName());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        // With attachToRoot false, inflate takes layout params from the parent without adding the
        // view to it.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recommend_line1_item, parent, false);
        return new AdvertLine1ViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    public static class AdvertLine1ViewHolder extends ViewHolder {
        private final ImageView thumbnail;
        private final TextView selectTitle;
        private final TextView unselectTitle;

        public AdvertLine1ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.item_video_img);
            selectTitle = view.findViewById(R.id.item_video_select_title);
            unselectTitle = view.findViewById(R.id.item_video_unselect_title);
        }

    }
}
