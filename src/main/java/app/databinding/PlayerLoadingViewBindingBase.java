/*
 * Base binding for the video_detail_full_player_loading_view layout. It holds the root
 * ConstraintLayout and offers a static inflate() that returns the binding built for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public abstract class PlayerLoadingViewBindingBase extends ViewDataBinding {

    public final ConstraintLayout loadingRoot;

    /**
     * When attachToRoot is true the inflated layout is added to root. The binding is still
     * returned either way.
     */
    public static PlayerLoadingViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The value is read but not used; no component is passed on.
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The type argument casts the library's result to this base class. The call relies on the
        // mapper producing a compatible subclass for this layout id.
        return ViewDataBinding.<PlayerLoadingViewBindingBase>inflateInternal(inflater, R.layout.video_detail_full_player_loading_view, root, attachToRoot, null);
    }

    protected PlayerLoadingViewBindingBase(Object component, View root, int localFieldCount
        , ConstraintLayout loadingRoot
        ) {
        super(component, root, localFieldCount);
        this.loadingRoot = loadingRoot;
    }

}
