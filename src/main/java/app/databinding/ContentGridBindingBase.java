package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

/**
 * Base for a layout whose only exposed view is a horizontal grid.
 */
public abstract class ContentGridBindingBase extends ViewDataBinding {

    public final HorizontalGridView contentGrid;

    /**
     * The root view itself is not stored as a field.
     */
    protected ContentGridBindingBase(Object component, View root, int localFieldCount
        , HorizontalGridView contentGrid
        ) {
        super(component, root, localFieldCount);
        this.contentGrid = contentGrid;
    }

}
