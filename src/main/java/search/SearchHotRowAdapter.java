/*
 * Adapts hot-search rows for the search screen. It fixes focus zoom, shadow and header
 * presentation at construction, and on each row bind sets the item spacing and a click listener. A
 * click on a hot-key item starts a search with that key through the activity's keyboard presenter.
 */
package search;

import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import app.search.keyboard.SearchKeyboardPresenter;
import app.ui.base.BaseRowAdapter;

import kotlin.jvm.internal.Intrinsics;

import me.jessyan.autosize.utils.AutoSizeUtils;

import top.evbetix.kk.model.hothistory.SearchHotKeyModel;
import top.evbetix.kk.modules.search.SearchActivity;

public final class SearchHotRowAdapter extends BaseRowAdapter {
    /**
     * Used for dp conversion when spacing items and to reach the keyboard presenter on click.
     */
    private final SearchActivity activity;

    public SearchHotRowAdapter(SearchActivity searchActivity) {
        // The rows do not zoom on focus, and the header presenter below is set at construction,
        // before any row binds.
        super(FocusHighlight.ZOOM_FACTOR_NONE);
        this.activity = searchActivity;
        // Shadows are disabled, so rows are drawn flat.
        setShadowEnabled(false);
        setHeaderPresenter(new SearchHotHeaderPresenter(searchActivity));
    }

    /**
     * Static, with the adapter passed in explicitly. Items that are not SearchHotKeyModel, such as
     * placeholder or footer entries, are ignored. The row arguments are unused.
     */
    public static void onHotKeyClick(SearchHotRowAdapter searchHotRowAdapter, Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        Intrinsics.checkNotNullParameter(searchHotRowAdapter, "this$0");
        if (item instanceof SearchHotKeyModel) {
            SearchKeyboardPresenter keyboardPresenter = searchHotRowAdapter.activity.getSearchKeyboardPresenter();
            // The activity may not have a keyboard presenter yet. In that case the click does
            // nothing, with no error.
            if (keyboardPresenter != null) {
                keyboardPresenter.startSearchWith(((SearchHotKeyModel) item).getKey());
            }
        }
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder) {
        // The base bind runs first, so the spacing and listener set below replace anything it set.
        super.onBindRowViewHolder(holder);
        // The cast requires this adapter's rows to use ListRowPresenter view holders; any other
        // holder type throws here.
        ListRowPresenter.ViewHolder viewHolder = (ListRowPresenter.ViewHolder)holder;
        HorizontalGridView horizontalGridView = viewHolder.getGridView();
        if (horizontalGridView != null) {
            // 40 dp is turned into pixels for the activity's screen, so the gap between hot keys
            // keeps its size across displays.
            horizontalGridView.setItemSpacing(AutoSizeUtils.dp2px(this.activity, 40.0f));
        }
        // Set again on every bind, so each rebind replaces the previous listener instead of adding
        // another.
        holder.setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> onHotKeyClick(this, itemViewHolder, item, rowViewHolder, row));
    }
}
