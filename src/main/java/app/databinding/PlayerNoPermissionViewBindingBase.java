/*
 * Declares the four view fields of the no-permission panel and a static inflate() for the
 * video_detail_full_player_no_permission_view layout. The constructor copies each view argument
 * into the field of the same meaning after the library base records the root. Callers reach the
 * views through these fields once inflate() returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public abstract class PlayerNoPermissionViewBindingBase extends ViewDataBinding {

    public final LinearLayout permissionButton;

    public final TextView permissionButtonText;

    public final LinearLayout permissionRoot;

    public final TextView titleText;

    /**
     * Delegates to the library's inflateInternal with a null component, which inflates the layout
     * and builds its binding.
     */
    public static PlayerNoPermissionViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The value is read but not used; no component is passed on.
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<PlayerNoPermissionViewBindingBase>inflateInternal(inflater, R.layout.video_detail_full_player_no_permission_view, root, attachToRoot, null);
    }

    /**
     * Each of the four arguments is kept. A caller passing views in a different order would
     * mismatch the button and root, since both are LinearLayouts.
     */
    protected PlayerNoPermissionViewBindingBase(Object component, View root, int localFieldCount
        , LinearLayout permissionButton
        , TextView permissionButtonText
        , LinearLayout permissionRoot
        , TextView titleText
        ) {
        super(component, root, localFieldCount);
        this.permissionButton = permissionButton;
        this.permissionButtonText = permissionButtonText;
        this.permissionRoot = permissionRoot;
        this.titleText = titleText;
    }

}
