/*
 * Binds the bottom bar layout: it finds the root container and the progress bar once, registers
 * itself on the root view, and schedules a first rebind. It declares no variables and no observed
 * fields, so a rebind only clears the dirty flag. The constructor and invalidateAll set that flag,
 * and hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public class BottomBarBindingImpl extends BottomBarBinding {
    /**
     * Maps view ids to binding slots: bottom_bar_process maps to 1. mapBindings therefore puts the
     * ProgressBar in bindings[1], and slot 0 holds the view found by its binding tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.bottom_bar_process, 1);
    }

    /**
     * Any nonzero value counts as pending work; only executeBindings sets it to zero.
     */
    private long dirtyFlags = -1L;

    public BottomBarBindingImpl(DataBindingComponent bindingComponent,
                                View root) {
        // The array has 2 slots, the tagged view plus the one mapped id; a view missing from the
        // tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private BottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[1],
                (LinearLayout) bindings[0]);
        // The container was located through its binding tag; clearing the tag leaves the view
        // untagged once it has been mapped.
        container.setTag(null);
        // Registering on the root lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks everything dirty before the first pass. requestRebind then schedules
            // executeBindings instead of running it right away.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and value without storing them, and always reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so nothing is observed and no change notification triggers a
        // rebind.
        return false;
    }
}
