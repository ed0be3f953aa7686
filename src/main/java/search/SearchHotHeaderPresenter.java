/*
 * Renders row headers in the hot-search list. It inflates one header layout, hides the header when
 * the row has no HeaderItem, and applies the shared font to the title text. The activity passed to
 * the constructor is not kept.
 */
package search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;

import cc.i8k.www.R;

import util.FontHelper;

import kotlin.jvm.internal.Intrinsics;

import top.evbetix.kk.modules.search.SearchActivity;

public final class SearchHotHeaderPresenter extends RowHeaderPresenter {
    /**
     * Every header view holder is inflated from this layout, which must contain a view with id
     * header_title.
     */
    private int layoutRes = R.layout.search_hot_header_item;

    public static final class HeaderViewHolder extends RowHeaderPresenter.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The activity is accepted but not stored or used.
     */
    public SearchHotHeaderPresenter(SearchActivity searchActivity) {
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder holder, Object o) {
        HeaderItem headerItem;
        Intrinsics.checkNotNullParameter((Object)holder, "viewHolder");
        Presenter.ViewHolder viewHolder = holder;
        // A null item gives no header item, which hides the view below. A non-null item must be a
        // Row, or the cast throws.
        if (o == null) {
            headerItem = null;
        } else {
            headerItem = ((Row)o).getHeaderItem();
        }
        View view = ((Presenter.ViewHolder)viewHolder).view;
        // The title text is never set here. Only the font and the visibility are changed.
        TextView textView = (TextView)view.findViewById(R.id.header_title);
        ((Presenter.ViewHolder)viewHolder).view.setVisibility((headerItem==null)?8:0);
        // Throws if the inflated layout has no header_title view, before the font helper would get
        // a null.
        Intrinsics.checkNotNullExpressionValue(textView, "textView");
        FontHelper.applyFont(textView);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent's own context is used each time, unlike the other hot-search presenters,
        // which cache it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes, viewGroup, false);
        return new HeaderViewHolder(view);
    }

    // Left empty so the header is not dimmed when the row selection changes.
    @Override
    protected void onSelectLevelChanged(RowHeaderPresenter.ViewHolder viewHolder) {
    }
}
