/*
 * Binds a LinearLayout that holds two HorizontalGridViews, one for section groups and one for
 * sections. Both are found by id and passed as final fields. There is no data to bind, so the
 * constructor's rebind request and invalidateAll() only cycle the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.leanback.widget.HorizontalGridView;

import cc.i8k.www.R;

public class SectionGridsBinding extends SectionGridsBindingBase  {


    private long dirtyFlags = -1;

    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // The group grid is slot 1 and the section grid is slot 2. With the root at slot 0 the
        // array size is 3.
        viewIdIndexes.put(R.id.section_group_container, 1);
        viewIdIndexes.put(R.id.section_container, 2);
    }

    public SectionGridsBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, viewIdIndexes));
    }

    private SectionGridsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the section grid first, from slot [2], then the group grid from slot [1].
        super(bindingComponent, root, 0
            , (HorizontalGridView) bindings[2]
            , (HorizontalGridView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
