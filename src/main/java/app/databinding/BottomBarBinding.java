/*
 * Gives typed access to the player bottom bar's progress bar and its container, and inflates that
 * bar's layout through the data binding library. A subclass fills both fields once, in the
 * constructor, from views it finds in the inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public abstract class BottomBarBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public final LinearLayout container;

    protected BottomBarBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
    }

    /**
     * Inflates the bottom bar layout and casts the binding that DataBindingUtil creates for it to
     * this type. If that layout were bound to some other class, the cast would fail with a
     * ClassCastException.
     */
    public static BottomBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (BottomBarBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.video_detail_normal_player_bottom_bar, parent, attachToParent, null);
    }
}
