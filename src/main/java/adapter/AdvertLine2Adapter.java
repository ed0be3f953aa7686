/*
 * Presents an AdvertModel as a card in the line-2 advert layout, with a cover image and two title
 * views. onCreateViewHolder inflates the layout once per holder and caches the views in an
 * AdvertLine2ViewHolder, and onBindViewHolder writes each advert into them. Unbinding clears
 * nothing, so content stays until the next bind.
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
 * 推荐植入广告 2
 */

public class AdvertLine2Adapter extends Presenter {
    private Context context;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Non-advert items are ignored and leave the holder's previous content in place.
        if (item instanceof AdvertModel) {
            AdvertModel advertModel = (AdvertModel) item;
            AdvertLine2ViewHolder line2ViewHolder = (AdvertLine2ViewHolder) viewHolder;
            //封面图
            ImageLoader.load(line2ViewHolder.thumbnail,
                    advertModel.getContent(), 8, 202.5f, 114);
            line2ViewHolder.selectTitle.setText(advertModel.getName());
            line2ViewHolder.unselectTitle.setText(advertModel.getName());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Only the first parent supplies the context; later parents' contexts are never read.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recommend_line2_advert_item, parent, false);
        return new AdvertLine2ViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    public static class AdvertLine2ViewHolder extends ViewHolder {
        private final ImageView thumbnail;
        private final TextView selectTitle;
        private final TextView unselectTitle;

        public AdvertLine2ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.item_video_img);
            selectTitle = view.findViewById(R.id.item_video_select_title);
            unselectTitle = view.findViewById(R.id.item_video_unselect_title);
        }

    }
}
