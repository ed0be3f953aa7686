/*
 * Base binding for the video detail bottom area. It keeps the root LinearLayout as contentLayout,
 * and two constructors accept different child grid types.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import top.evbetix.kk.modules.videodetail.full.viewpager.PlayerFullBottomContentViewPager;

public abstract class VideoDetailBottomBindingBase extends ViewDataBinding {

    public final LinearLayout contentLayout;

    /**
     * Overload for a layout with a vertical control bar grid. Only contentLayout is stored.
     */
    public VideoDetailBottomBindingBase(Object component, View root, int localFieldCount
        , LinearLayout contentLayout
        , VerticalGridView controlBarGrid
        ) {
        super(component, root, localFieldCount);
        this.contentLayout = contentLayout;
    }

    /**
     * Overload used by the concrete binding, taking the pager and the horizontal tab grid. It also
     * stores only contentLayout.
     */
    public VideoDetailBottomBindingBase(Object component, View root, int localFieldCount
        , LinearLayout contentLayout
        , PlayerFullBottomContentViewPager contentViewPage
        , HorizontalGridView controlBarTab
        ) {
        super(component, root, localFieldCount);
        this.contentLayout = contentLayout;
    }

}
