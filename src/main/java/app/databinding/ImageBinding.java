package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layout holds one bound ImageView (id img).
 */
public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView img;

    /**
     * localFieldCount is the number of observed fields the subclass tracks; img comes from the
     * inflated layout.
     */
    protected ImageBinding(Object component, View root, int localFieldCount, ImageView img) {
        super(component, root, localFieldCount);
        this.img = img;
    }
}
