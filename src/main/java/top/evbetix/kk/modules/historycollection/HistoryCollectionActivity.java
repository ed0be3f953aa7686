/*
 * Shows the watch-history and favourites screen: a horizontal nav grid with two tabs above a view
 * pager whose pages come from HistoryCollectionPagerAdapter. Grid selection changes and pager page
 * changes both go through selectNav, which records the index in the view model so each side skips
 * updates that are already current instead of bouncing between them. A window-wide focus listener
 * gives the selected tab its coloured title and underline only while focus is away from the nav
 * items. initData must run before getNavArrayAdapter, and onDestroy removes the listeners initData
 * adds.
 */
package top.evbetix.kk.modules.historycollection;

import adapter.HistoryCollectionPagerAdapter;

import app.databinding.MainContentBinding;

import app.ui.base.PageConfig;


import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cc.i8k.www.R;

import kotlin.UninitializedPropertyAccessException;

import listener.OnFragmentInteractionListener;

import me.jessyan.autosize.utils.AutoSizeUtils;

import presenter.NavPresenter;

import top.evbetix.kk.model.main.model.NavModel;
import top.evbetix.kk.modules.historycollection.vm.HistoryCollectionVm;
import top.evbetix.kk.modules.historycollection.widget.HistoryCollectionNavGridView;
import top.evbetix.kk.modules.search.SearchActivity;

import util.FontHelper;

/**
 * 历史记录收藏页面 Activity，支持左右两个Tab
 */
public final class HistoryCollectionActivity
    extends HistoryCollectionBaseActivity<HistoryCollectionVm, MainContentBinding>
    implements View.OnKeyListener, ViewTreeObserver.OnGlobalFocusChangeListener, View.OnClickListener,
    OnFragmentInteractionListener {

    /**
     * Passes the tab to open as SELECT_NAV_ID; initData uses it directly as both grid position and
     * pager page, so the tab ids 0 and 1 double as positions.
     */
    public static final class Launcher {

        public static void launch(Context context, int selectNavId) {
            Intent intent = new Intent(context, HistoryCollectionActivity.class);
            intent.putExtra("SELECT_NAV_ID", selectNavId);
            context.startActivity(intent);
        }
    }

    /**
     * Assigned in initData; read it through getNavArrayAdapter, which throws while it is still
     * null.
     */
    public ArrayObjectAdapter arrayAdapter;

    private int selectedNavId;
    /**
     * Nav child last given the selected styling; the next selectNav unstyles it first.
     */
    private View navItemView;

    @Override
    protected PageConfig getPageConfig() {
        return new PageConfig(R.layout.history_collection_activity);
    }

    private final OnChildViewHolderSelectedListener navScrollListener =
        new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder holder, int position, int subposition) {
                // The index check stops a loop, since selectNav itself moves the grid selection
                // and fires this listener again; a null holder is ignored.
                if (holder != null && position != getViewModel().getSelectedIndex()) {
                    selectNav(position);
                }
            }
        };

    @Override
    public void initData() {
        arrayAdapter = new ArrayObjectAdapter(new NavPresenter(this));
        selectedNavId = getIntent().getIntExtra("SELECT_NAV_ID", 0);

        getBinding().mainNavGrid.setItemSpacing(AutoSizeUtils.dp2px(this, 10F));
        getNavArrayAdapter().add(new NavModel(0, "观看记录"));
        getNavArrayAdapter().add(new NavModel(1, "我的收藏"));
        ItemBridgeAdapter row = new ItemBridgeAdapter(getNavArrayAdapter());
        getBinding().mainNavGrid.setAdapter(row);
        FocusHighlightHelper.setupBrowseItemFocusHighlight(row, FocusHighlight.ZOOM_FACTOR_SMALL, false);
        // Selects and focuses the requested tab before the pager is set to the same index.
        getBinding().mainNavGrid.setSelectedPosition(selectedNavId);
        getBinding().mainNavGrid.requestFocus();

        setupPager(selectedNavId);

        // Sees focus changes anywhere in the window; both listeners are removed again in
        // onDestroy.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        getBinding().mainNavGrid.addOnChildViewHolderSelectedListener(navScrollListener);
    }

    private final void setupPager(final int defaultSelectedNavIndex) {
        HistoryCollectionPagerAdapter adapter = new HistoryCollectionPagerAdapter(this, getSupportFragmentManager());
        getBinding().mainViewPager.setAdapter(adapter);

        getBinding().mainViewPager.addOnPageChangeListener(
            new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Skips pages selectNav already recorded, since selectNav moves the pager
                    // itself and would otherwise re-enter here.
                    if (position == getViewModel().getSelectedIndex()) {
                        return;
                    }
                    selectNav(position);
                }
            }
        );

        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        getBinding().mainViewPager.setOffscreenPageLimit(2);

        getBinding().mainViewPager.setCurrentItem(defaultSelectedNavIndex, false);
    }

    /**
     * Makes position the current tab everywhere: unstyles the tracked item, updates view model,
     * pager and tracked item when the index changes, then styles the item at position. Example: a
     * first call with 0 tracks and unstyles child 1, sees index -1 differ from 0, stores 0, tracks
     * child 0 and styles it.
     */
    public final void selectNav(int position) {
        // Before any item is tracked, child 1 is taken as the one to unstyle; this needs at least
        // two laid-out children.
        if (navItemView == null && getBinding().mainNavGrid.getChildCount() > 1) {
            navItemView = getBinding().mainNavGrid.getChildAt(1);
        }
        getBinding().mainNavGrid.setSelectedPosition(position);
        if (navItemView != null) {
            unhighlightNavItem(navItemView);
        }
        if (position != getViewModel().getSelectedIndex()) {
            getViewModel().setSelectedIndex(position);
            if (getBinding().mainViewPager.getCurrentItem() != position) {
                getBinding().mainViewPager.setCurrentItem(position, false);
            }
            // Child count checks skip items the grid has not laid out yet.
            if (getBinding().mainNavGrid.getChildCount() > position) {
                navItemView = getBinding().mainNavGrid.getChildAt(position);
            }
        }
        if (getBinding().mainNavGrid.getChildCount() > position) {
            highlightNavItem(getBinding().mainNavGrid.getChildAt(position));
        }
    }

    private final void highlightNavItem(View itemView) {
        TextView title = itemView.findViewById(R.id.nav_item_title);
        View titleLine = itemView.findViewById(R.id.nav_item_title_line);
        FontHelper.applyColors(title, R.color.secondary_primary_color, R.color.primary_color);
        title.invalidate();
        titleLine.setVisibility(View.VISIBLE);
    }

    private final void unhighlightNavItem(View itemView) {
        TextView title = itemView.findViewById(R.id.nav_item_title);
        View titleLine = itemView.findViewById(R.id.nav_item_title_line);
        FontHelper.clearColors(title);
        title.invalidate();
        titleLine.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the search container reacts; it opens SearchActivity.
        if (v.getId() == R.id.top_bar_search_container) {
            Intent intent = new Intent(this, SearchActivity.class);
            this.startActivity(intent);
        }
    }

    public final HistoryCollectionNavGridView getNavGridView() {
        return getBinding().mainNavGrid;
    }

    @Override
    public void onFragmentInteraction(Uri contentUri) {
    }

    public final ArrayObjectAdapter getNavArrayAdapter() {
        ArrayObjectAdapter adapter = this.arrayAdapter;
        if (adapter != null) {
            return adapter;
        }
        // Mirrors Kotlin's lateinit failure when initData has not yet created the adapter.
        throw new UninitializedPropertyAccessException("lateinit property arrayAdapter has not been initialized");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        this.getBinding().mainNavGrid.removeOnChildViewHolderSelectedListener(navScrollListener);
    }

    // ViewTreeObserver.OnGlobalFocusChangeListener
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Focus entering or leaving the window has one side null and changes no styling.
        if (oldFocus == null || newFocus == null) {
            return;
        }

        // Together the first two alternatives hold whenever the new focus is a nav item, whatever
        // held focus before.
        if (newFocus.getId() == R.id.nav_item_container && oldFocus.getId() == R.id.nav_item_container // from nav_item to nav_item
            || newFocus.getId() == R.id.nav_item_container // from other view to nav_item
            && oldFocus.getId() != R.id.nav_item_container
        ) {
            // the newly focused nav_item drops the selected styling (LineVisible=GONE)
            unhighlightNavItem(newFocus);
        } else if (newFocus.getId() != R.id.nav_item_container // from nav_item to other view
            && oldFocus.getId() == R.id.nav_item_container
        ) {
            // the nav_item that lost focus shows the selected styling (LineVisible=VISIBLE)
            highlightNavItem(oldFocus);
        }
    }

    // View.OnKeyListener
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back pressed on the top-bar history or search container returns focus to the nav grid
        // and consumes the key; every other key falls through unhandled.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                int id = v.getId();
                if (id == R.id.top_bar_history_container || id == R.id.top_bar_search_container) {
                    getBinding().mainNavGrid.requestFocus();
                    return true;
                }
            }
        }
        return false;
    }
}
