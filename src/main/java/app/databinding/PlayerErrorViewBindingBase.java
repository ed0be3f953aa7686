/*
 * Declares the error panel's view fields and a static inflate() for the
 * video_detail_full_player_error_view layout. inflate() goes through the data binding library,
 * which builds the concrete binding for that layout id and returns it as this base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public abstract class PlayerErrorViewBindingBase extends ViewDataBinding {

    public final LinearLayout changePlayerButton;

    public final LinearLayout retryButton;

    public final LinearLayout rootLayout;

    /**
     * Passes a null component to inflateInternal. The result is whatever binding the library's
     * mapper creates for this layout id.
     */
    public static PlayerErrorViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The value is read but not used; no component is passed on.
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<PlayerErrorViewBindingBase>inflateInternal(inflater, R.layout.video_detail_full_player_error_view, root, attachToRoot, null);
    }

    /**
     * Stores the two buttons and the root as fields. The titleText argument is received in this
     * signature alongside them.
     */
    protected PlayerErrorViewBindingBase(Object component, View root, int localFieldCount
        , LinearLayout changePlayerButton
        , LinearLayout retryButton
        , TextView titleText
        , LinearLayout rootLayout
        ) {
        super(component, root, localFieldCount);
        this.changePlayerButton = changePlayerButton;
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
    }

}
