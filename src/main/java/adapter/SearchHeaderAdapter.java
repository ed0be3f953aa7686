/*
 * Header presenter for the more list, holding a back-to-top button and a search button. Binding
 * gives the back-to-top button the shared kind-1 MainGridClickListener. The search button gets a
 * RouteClickListener built from this presenter and the code 3. openSearch starts SearchActivity
 * from the fragment's launch context and ignores its view argument.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import cc.i8k.www.R;

import app.dialog.RouteClickListener;

import hilt.RecommendFragment;

import top.evbetix.kk.modules.search.SearchActivity;

/**
 * 更多列表顶部，用于显示 搜索框
 */

public class SearchHeaderAdapter extends Presenter {

    private Context context;

    private final RecommendFragment fragment;

    public static void openSearch(SearchHeaderAdapter adapter, View view) {
        SearchActivity.SearchLauncher
                .start(adapter.fragment.getLaunchContext());
    }

    public SearchHeaderAdapter(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The item is never read, so this header shows the same content for any bound item.
        SearchHeaderViewHolder searchHeaderAdapter = (SearchHeaderViewHolder) viewHolder;

        // searchListener has kind 1, which takes the default branch of
        // MainGridClickListener.onClick and so also calls backToTop on the grid.
        searchHeaderAdapter.backTopButton.setOnClickListener(MainGridClickListener.searchListener);

        searchHeaderAdapter.searchButton.setOnClickListener(new RouteClickListener(
                SearchHeaderAdapter.this, 3));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recommend_top_search_item, parent, false);
        return new SearchHeaderViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    public static class SearchHeaderViewHolder extends ViewHolder {
        private final View backTopButton;
        private final View searchButton;


        public SearchHeaderViewHolder(View view) {
            super(view);
            backTopButton = view.findViewById(R.id.back_top_bt);
            searchButton = view.findViewById(R.id.search_go_bt);
        }

    }
}
