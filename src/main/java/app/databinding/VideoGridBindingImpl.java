/*
 * Binds a video grid layout made of a ConstraintLayout root and a MainVerticalGridView.
 * Construction finds the grid by id and the root by tag, passes the grid to the parent, untags the
 * root, registers this binding and schedules one rebind. No variables or observed fields exist, so
 * rebinding only clears dirtyFlags, which is always read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;
import top.evbetix.kk.modules.main.widget.MainVerticalGridView;

public class VideoGridBindingImpl extends VideoGridBinding {
    /**
     * video_list_container maps to slot 1, so bindings[1] is the grid; slot 0 is the tagged
     * ConstraintLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.video_list_container, 1);
    }

    private long dirtyFlags = -1L;

    public VideoGridBindingImpl(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private VideoGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view at video_list_container that is not a MainVerticalGridView throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (MainVerticalGridView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) finds this binding through this tag.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty so the scheduled first pass runs and clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction or invalidateAll until executeBindings runs.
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
            // There is nothing to bind, so the pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable, keeps nothing and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never trigger a rebind, because nothing is observed.
        return false;
    }
}
