/*
 * Shows a load-more button at the end of a recommendation list and routes its click to the owning
 * RecommendFragment. Each bind attaches a fresh HotKeyClickListener built from this presenter, the
 * bound item and the code 2. onLoadMoreClick turns a RecommendFooterModel into a loadMore call
 * with its index recommend's type id.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import cc.i8k.www.R;

import clickhandlers.HotKeyClickListener;

import hilt.RecommendFragment;

import top.evbetix.kk.model.recommend.RecommendFooterModel;

/**
 * 加载更多
 */

public class MoreAdapter extends Presenter {

    private Context context;

    private final RecommendFragment fragment;

    /**
     * The item is cast to RecommendFooterModel without a check, so any other item type throws
     * ClassCastException. The view argument is unused.
     */
    public static void onLoadMoreClick(MoreAdapter adapter, Object item, View view) {
        adapter.fragment.loadMore(((RecommendFooterModel) item)
                .getIndexRecommend()
                .getType_id());
    }

    public MoreAdapter(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        MoreViewHolder moreViewHolder = (MoreViewHolder) viewHolder;
        // A new listener on each bind ties the button to the current item, so a recycled holder
        // does not act on an earlier item.
        moreViewHolder.loadMoreButton.setOnClickListener(new HotKeyClickListener(this, item, 2));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recommend_more_item, parent, false);
        return new MoreViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    public static class MoreViewHolder extends ViewHolder {
        private final View loadMoreButton;


        public MoreViewHolder(View view) {
            super(view);
            loadMoreButton = view.findViewById(R.id.load_more_bt);
        }

    }
}
