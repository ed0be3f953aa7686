/*
 * Subclasses find the views of the inflated layout and pass them all in a fixed order: the grid
 * first, then the top bar's group, name text, containers, icons, lines and clock. The constructor
 * forwards the binding state to ViewDataBinding and stores the grid, while the top bar views are
 * accepted and dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import top.evbetix.kk.lib.widget.ScaleConstraintLayout;
import top.evbetix.kk.modules.videodetail.normal.widget.VideoDetailVerticalGridView;

/**
 * Base for the video detail page: a top bar over the rows of the page. Only the rows' grid is kept.
 */
public abstract class VideoDetailContentBindingBase extends ViewDataBinding {

    /**
     * The grid that lists the rows of the detail page; it is the only view that callers can reach
     * through this binding.
     */
    public final VideoDetailVerticalGridView videoContentContainer;

    /**
     * Every view is positional, and several parameters share a type (ImageView,
     * ScaleConstraintLayout, View), so swapping two arguments in a subclass still compiles.
     */
    protected VideoDetailContentBindingBase(Object component, View root, int localFieldCount
        , VideoDetailVerticalGridView videoContentContainer
        , Group videoMainTopGroup
        , TextView videoTopBarAppName
        , ConstraintLayout videoTopBarContainer
        , ScaleConstraintLayout videoTopBarHistoryContainer
        , ImageView videoTopBarHistoryIcon
        , ImageView videoTopBarLogo
        , View videoTopBarNavLine
        , ScaleConstraintLayout videoTopBarSearchContainer
        , ImageView videoTopBarSearchIcon
        , View videoTopBarSplitLine
        , TextClock videoTopBarTime
        ) {
        super(component, root, localFieldCount);
        this.videoContentContainer = videoContentContainer;
    }
}
