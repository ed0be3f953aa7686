/*
 * Binds the loading layout, which has a single bound view: its tagged ConstraintLayout.
 * Construction finds that view, clears its tag, registers this binding on the root and schedules
 * one rebind. With no variables or observed fields, a rebind only resets dirtyFlags, which
 * invalidateAll sets and hasPendingBindings reads under the same lock.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public class LoadingViewBindingImpl extends LoadingViewBinding {
    private long dirtyFlags = -1L;

    public LoadingViewBindingImpl(DataBindingComponent bindingComponent,
                                  View root) {
        // No id map is passed, so the one-slot array holds only the view that mapBindings finds by
        // its tag, in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LoadingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
        // this.root is the field holding slot 0; the bare root on the next line is the View
        // parameter.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the binding dirty so the scheduled pass has work to clear.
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
            // Nothing is written to the views; this pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable is accepted and dropped, and the result is always true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observed fields, change callbacks never request a rebind.
        return false;
    }
}
