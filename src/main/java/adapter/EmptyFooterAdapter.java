/*
 * Supplies a blank footer row for the video list. Each holder is just the inflated empty layout,
 * and binding and unbinding do nothing, so whatever item sits at this position is ignored.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import cc.i8k.www.R;

/**
 * 视频列表底部空使用
 */

public class EmptyFooterAdapter extends Presenter {

    private Context context;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The context is taken from the first parent and reused for every later holder.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recommend_video_footer_empty_item, parent, false);
        return new EmptyFooterViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    public static class EmptyFooterViewHolder extends ViewHolder {

        public EmptyFooterViewHolder(View view) {
            super(view);
        }

    }
}
