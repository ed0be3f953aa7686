/*
 * Presents a fixed placeholder view for the hot-search list by inflating one layout. The bound
 * item and its data are ignored.
 */
package search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import cc.i8k.www.R;

public class SearchHotEmptyPresenter extends Presenter {
    /**
     * Cached from the first parent seen and reused for every later view holder this presenter
     * creates.
     */
    private Context context;

    public static class EmptyViewHolder extends Presenter.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Casts without using the result, so a holder from another presenter would throw here. No
        // item data is bound.
        EmptyViewHolder holder = (EmptyViewHolder)viewHolder;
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
        // Inflated with attachToRoot false, so the leanback list adds the view to its parent
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.search_hot_empty_header, parent, false);
        return new EmptyViewHolder(view);
    }
}
