/*
 * Binds a video list layout made of a ConstraintLayout root and a MainVerticalGridView found
 * through the same video_list_container id that the grid binding uses. Construction passes the
 * grid to the parent, untags the root, registers this binding and schedules one rebind. dirtyFlags
 * is the only state; every read and write of it holds the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;
import top.evbetix.kk.modules.main.widget.MainVerticalGridView;

public class VideoListBindingImpl extends VideoListBinding {
    /**
     * video_list_container maps to slot 1, so the grid is bindings[1] and the tagged root is
     * bindings[0].
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.video_list_container, 1);
    }

    private long dirtyFlags = -1L;

    public VideoListBindingImpl(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private VideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view at that id is not a MainVerticalGridView, this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (MainVerticalGridView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding reachable through DataBindingUtil.getBinding(root).
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks everything dirty for the first scheduled pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the next executeBindings clears the flag.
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
            // There are no values to write; the pass only clears the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the variable and reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind comes from field changes.
        return false;
    }
}
