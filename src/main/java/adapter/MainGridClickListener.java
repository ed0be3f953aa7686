/*
 * Click listener that scrolls the enclosing main grid back to its top. It is shared as two
 * stateless singletons that differ only in kind.
 */
package adapter;

import android.view.View;

import top.evbetix.kk.modules.main.widget.MainVerticalGridView;

public final class MainGridClickListener implements View.OnClickListener {

    public static final MainGridClickListener backTopListener = new MainGridClickListener(0);
    public static final MainGridClickListener searchListener = new MainGridClickListener(1);
    /**
     * Any value other than 0 takes the default branch of onClick.
     */
    public final int kind;

    public MainGridClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // 两种实例都让外层列表回到顶部
        switch (this.kind) {
            case 0:
                // Only a clicked view whose grandparent is a MainVerticalGridView triggers
                // backToTop. With any other grandparent the click does nothing.
                if (view.getParent().getParent() instanceof MainVerticalGridView) {
                    ((MainVerticalGridView) view.getParent().getParent()).backToTop();
                }
                return;
            default:
                if (view.getParent().getParent() instanceof MainVerticalGridView) {
                    ((MainVerticalGridView) view.getParent().getParent()).backToTop();
                }
                return;
        }
    }
}
