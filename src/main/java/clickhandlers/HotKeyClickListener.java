package clickhandlers;

import android.view.View;

import adapter.MoreAdapter;

/** A click on a view bound to an item; kind 2 is the recommend page's "load more". */
public final class HotKeyClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public HotKeyClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Other kinds do nothing on click. For kind 2, target must be a MoreAdapter, or the cast
        // throws.
        if (kind == 2) {
            MoreAdapter.onLoadMoreClick((MoreAdapter) target, item, view);
        }
    }
}
