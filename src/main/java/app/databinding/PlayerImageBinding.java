/*
 * Binds a layout with a LinearLayout root and one ImageView: it finds the image by id, hands it to
 * the parent constructor, registers itself on the root and schedules one rebind. dirtyFlags is the
 * only state. The constructor and invalidateAll set it, executeBindings clears it, and
 * hasPendingBindings reads it, all synchronized on this instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public class PlayerImageBinding extends ImageBinding {
    /**
     * Maps the img id to slot 1; slot 0 is the tagged LinearLayout, so the array has 2 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.img, 1);
    }

    public PlayerImageBinding(DataBindingComponent bindingComponent,
                              View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private PlayerImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the ImageView goes to the parent; the root LinearLayout is just untagged below.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Makes this binding reachable through DataBindingUtil.getBinding(root).
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flags the first pass; requestRebind schedules it instead of running it at once.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flag.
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
            // Nothing is bound to the views; the pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field changes never cause a rebind.
        return false;
    }
}
