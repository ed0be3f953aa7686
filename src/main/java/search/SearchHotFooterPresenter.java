/*
 * Presents a static footer for the hot-search list by inflating one layout. No item data is bound.
 */
package search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import cc.i8k.www.R;

public class SearchHotFooterPresenter extends Presenter {
    private Context context;
    public static class FooterViewHolder extends Presenter.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // The cast only checks the holder type; the footer shows nothing that depends on the item.
        FooterViewHolder holder = (FooterViewHolder)viewHolder;
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (this.context == null) {
            this.context = parent.getContext();
        }
        Context context = this.context;
        // The first parent's context is used even when a later parent differs. The view is not
        // attached here; the list adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.search_hot_footer, parent, false);
        return new FooterViewHolder(view);
    }
}
