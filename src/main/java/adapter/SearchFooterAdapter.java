/*
 * Footer presenter with three buttons. Back-to-top uses the shared MainGridClickListener
 * singleton. Load-more asks the RecommendFragment for more items of the footer model's type id.
 * Search gets an ErrorClickListener built from this presenter and the code 6. openSearch starts
 * SearchActivity from the fragment's launch context. All listeners are reattached on every bind,
 * and unbinding leaves them in place.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import cc.i8k.www.R;

import app.dialog.ErrorClickListener;

import hilt.RecommendFragment;

import top.evbetix.kk.model.recommend.RecommendFooterBackTopModel;
import top.evbetix.kk.modules.search.SearchActivity;

/**
 * 列表底部，用于显示 返回顶部、加载更多与搜索按钮
 */

public class SearchFooterAdapter extends Presenter {

    private Context context;

    private final RecommendFragment fragment;

    /**
     * The view argument is ignored; only the adapter's fragment is read.
     */
    public static void openSearch(SearchFooterAdapter adapter, View view) {
        SearchActivity.SearchLauncher
                .start(adapter.fragment.getLaunchContext());
    }

    public SearchFooterAdapter(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        SearchFooterViewHolder searchFooterAdapter = (SearchFooterViewHolder) viewHolder;

        searchFooterAdapter.backTopButton.setOnClickListener(MainGridClickListener.backTopListener);

        // The lambda captures the bound item and casts it to RecommendFooterBackTopModel only when
        // clicked, so a wrong item type fails at click time rather than at bind time.
        searchFooterAdapter.loadMoreButton.setOnClickListener(view -> fragment
                .loadMore(((RecommendFooterBackTopModel) item)
                        .getIndexRecommend()
                        .getType_id()));

        searchFooterAdapter.searchButton.setOnClickListener(new ErrorClickListener(this, 6));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recommend_more_top_search_item, parent, false);
        return new SearchFooterViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    public static class SearchFooterViewHolder extends ViewHolder {
        private final View backTopButton;
        private final View loadMoreButton;
        private final View searchButton;


        public SearchFooterViewHolder(View view) {
            super(view);
            backTopButton = view.findViewById(R.id.back_top_bt);
            loadMoreButton = view.findViewById(R.id.load_more_bt);
            searchButton = view.findViewById(R.id.search_go_bt);
        }

    }
}
