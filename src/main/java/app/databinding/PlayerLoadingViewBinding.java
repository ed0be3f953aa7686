/*
 * Binds a layout that is a single ConstraintLayout, exposed as loadingRoot, with no child views
 * looked up by id. The constructor maps only the root, clears its tag, registers the binding on it
 * and schedules a rebind. That rebind only resets dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cc.i8k.www.R;

public class PlayerLoadingViewBinding extends PlayerLoadingViewBindingBase  {


    private long dirtyFlags = -1;

    public PlayerLoadingViewBinding(DataBindingComponent component, View root) {
        // No id map is given and the size is 1, so the array holds only the root at slot 0.
        this(component, root, mapBindings(component, root, 1, null, null));
    }

    private PlayerLoadingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // loadingRoot is bindings[0], the root itself. Its plain tag is cleared, and the keyed tag
        // is set next.
        this.loadingRoot.setTag(null);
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
            // Marks the binding dirty before requesting the rebind, so hasPendingBindings()
            // reports true until executeBindings() runs.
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
