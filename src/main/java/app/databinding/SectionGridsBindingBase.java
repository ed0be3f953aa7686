/*
 * Base binding holding the two HorizontalGridViews for sections and section groups. The subclass
 * supplies the views once it has located them by id in the inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

public abstract class SectionGridsBindingBase extends ViewDataBinding {

    public final HorizontalGridView sectionGrid;

    public final HorizontalGridView sectionGroupGrid;

    protected SectionGridsBindingBase(Object component, View root, int localFieldCount
        , HorizontalGridView sectionGrid
        , HorizontalGridView sectionGroupGrid
        ) {
        super(component, root, localFieldCount);
        this.sectionGrid = sectionGrid;
        this.sectionGroupGrid = sectionGroupGrid;
    }

}
