/*
 * Exposes the player's no-permission view as a title container, two text views and a change-player
 * container, and inflates that layout. A subclass supplies all four views at construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public abstract class NoPermissionViewBinding extends ViewDataBinding {
    public final LinearLayout titleContainer;

    /**
     * Holds whatever view the subclass passes second; the name may not match the id of that view.
     */
    public final TextView retryText;

    /**
     * Holds whatever view the subclass passes third.
     */
    public final TextView retryButtonText;

    public final LinearLayout changePlayerContainer;

    protected NoPermissionViewBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout titleContainer, TextView retryText, TextView retryButtonText, LinearLayout changePlayerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleContainer = titleContainer;
        this.retryText = retryText;
        this.retryButtonText = retryButtonText;
        this.changePlayerContainer = changePlayerContainer;
    }

    /**
     * Inflates the no-permission layout and casts the binding that DataBindingUtil creates for it
     * to this type; a different binding class throws ClassCastException.
     */
    public static NoPermissionViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (NoPermissionViewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.video_detail_normal_player_no_permission_view, parent, attachToParent, null);
    }
}
