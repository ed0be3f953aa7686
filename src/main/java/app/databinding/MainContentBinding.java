/*
 * Exposes the main screen's tab view pager and navigation grid. The constructor also receives a
 * description container and a text view from its subclass, but only the pager and the grid are
 * kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import top.evbetix.kk.modules.historycollection.widget.HistoryCollectionNavGridView;
import top.evbetix.kk.modules.main.widget.MainTabViewPager;

public abstract class MainContentBinding extends ViewDataBinding {
    public final MainTabViewPager mainViewPager;

    public final HistoryCollectionNavGridView mainNavGrid;

    protected MainContentBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout mainContentDesc, MainTabViewPager mainViewPager, HistoryCollectionNavGridView mainNavGrid
            , TextView pageDescContent) {
        super(bindingComponent, root, localFieldCount);
        this.mainViewPager = mainViewPager;
        this.mainNavGrid = mainNavGrid;
    }
}
