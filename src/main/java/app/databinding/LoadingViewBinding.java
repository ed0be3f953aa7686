/*
 * Exposes the loading view's root ConstraintLayout and inflates the loading layout through the
 * data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public abstract class LoadingViewBinding extends ViewDataBinding {
    /**
     * Set from the rootLayout argument, not from the View that is handed to the super constructor.
     */
    public final ConstraintLayout root;

    protected LoadingViewBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
    }

    /**
     * Inflates the loading layout and casts the binding that DataBindingUtil creates for it to
     * this type; a mismatched binding class throws ClassCastException.
     */
    public static LoadingViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (LoadingViewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.video_detail_normal_player_loading_view, parent, attachToParent, null);
    }
}
