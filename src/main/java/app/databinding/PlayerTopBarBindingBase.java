/*
 * Base binding for the video_detail_full_player_top_bar layout. It exposes the root LinearLayout
 * and the title TextView as fields and provides a static inflate() through the data binding
 * library. The constructor takes all six located views but copies only two of them into fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public abstract class PlayerTopBarBindingBase extends ViewDataBinding {

    public final LinearLayout topBarRoot;

    public final TextView titleText;

    /**
     * Inflates the top bar layout and returns the binding the library builds for it, optionally
     * attached to root.
     */
    public static PlayerTopBarBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The value is read but not used; no component is passed on.
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<PlayerTopBarBindingBase>inflateInternal(inflater, R.layout.video_detail_full_player_top_bar, root, attachToRoot, null);
    }

    /**
     * The title field is filled from the topVarVideoTitle parameter. The clock and tip views are
     * received but not kept in fields.
     */
    protected PlayerTopBarBindingBase(Object component, View root, int localFieldCount
        , LinearLayout topBarRoot
        , TextClock topBarTime
        , TextView topBarTips1
        , ImageView topBarTips2
        , TextView topBarTips3
        , TextView topVarVideoTitle
        ) {
        super(component, root, localFieldCount);
        this.topBarRoot = topBarRoot;
        this.titleText = topVarVideoTitle;
    }

}
