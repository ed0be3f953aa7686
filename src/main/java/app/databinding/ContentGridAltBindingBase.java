/*
 * Base binding that exposes the content grid of its layout as a final field. The super call
 * records the root and the count of observed fields, which is zero for the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

public abstract class ContentGridAltBindingBase extends ViewDataBinding {

    public final HorizontalGridView contentGrid;

    protected ContentGridAltBindingBase(Object component, View root, int localFieldCount
        , HorizontalGridView contentGrid
        ) {
        super(component, root, localFieldCount);
        this.contentGrid = contentGrid;
    }

}
