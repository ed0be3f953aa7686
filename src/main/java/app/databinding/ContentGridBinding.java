/*
 * Same shape as the alternate content-grid binding: a root LinearLayout and one
 * HorizontalGridView, mapped by id into a two-slot array and passed up as contentGrid. With no
 * variables, executeBindings() has nothing to write to views, so each pass just clears the dirty
 * bit that the constructor and invalidateAll() set before requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.leanback.widget.HorizontalGridView;

import cc.i8k.www.R;

public class ContentGridBinding extends ContentGridBindingBase  {


    private long dirtyFlags = -1;

    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Slot 1 holds the grid. mapBindings fills slot 0 with the root itself, so 2 is the array
        // size passed below.
        viewIdIndexes.put(R.id.content_container, 1);
    }

    public ContentGridBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, viewIdIndexes));
    }

    private ContentGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
        // True from the constructor until the first executeBindings() pass, and again after each
        // invalidateAll() until the next pass.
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
