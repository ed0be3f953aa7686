/*
 * Base binding holding one ImageView as coverImage; the concrete subclass passes the view in after
 * finding it in the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerCoverBindingBase extends ViewDataBinding {

    public final ImageView coverImage;

    protected PlayerCoverBindingBase(Object component, View root, int localFieldCount
        , ImageView coverImage
        ) {
        super(component, root, localFieldCount);
        this.coverImage = coverImage;
    }

}
