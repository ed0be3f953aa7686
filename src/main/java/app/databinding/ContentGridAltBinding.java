/*
 * Binds a layout whose root LinearLayout holds one HorizontalGridView, which is looked up by id
 * and handed to the base class as contentGrid. The layout declares no variables and observes no
 * fields. A rebind therefore only clears the dirty flag. The constructor and invalidateAll() both
 * set that flag and then schedule the rebind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.leanback.widget.HorizontalGridView;

import cc.i8k.www.R;

public class ContentGridAltBinding extends ContentGridAltBindingBase  {


    /**
     * Bit 0x1 means a rebind is pending. Every read and write of it happens under this object's
     * lock, so hasPendingBindings() sees a consistent value.
     */
    private long dirtyFlags = -1;

    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.content_container, 1);
    }

    public ContentGridAltBinding(DataBindingComponent component, View root) {
        // The array has 2 slots: mapBindings puts the root at slot 0 and the content_container
        // grid at slot 1.
        this(component, root, mapBindings(component, root, 2, null, viewIdIndexes));
    }

    private ContentGridAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HorizontalGridView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registering the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root)
        // return this instance.
        root.setTag(R.id.dataBinding, this);
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
        // Schedules the first pass that ends in executeBindings(), which resets the flag set just
        // above.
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
