/*
 * Exposes the player's error view as three LinearLayouts, named error root, retry button and
 * change-player button, and inflates that view's layout. A subclass supplies every view from the
 * inflated tree at construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public abstract class ErrorViewBinding extends ViewDataBinding {
    public final LinearLayout errorRoot;

    public final LinearLayout retryButton;

    public final LinearLayout changePlayerButton;

    protected ErrorViewBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout errorRoot, LinearLayout retryButton, TextView title, LinearLayout changePlayerButton) {
        super(bindingComponent, root, localFieldCount);
        this.errorRoot = errorRoot;
        this.retryButton = retryButton;
        this.changePlayerButton = changePlayerButton;
    }

    /**
     * Inflates the error-view layout and casts the binding that DataBindingUtil creates for it to
     * this type. A layout bound to another class would make the cast throw ClassCastException.
     */
    public static ErrorViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (ErrorViewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.video_detail_normal_player_error_view, parent, attachToParent, null);
    }
}
