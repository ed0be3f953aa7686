/*
 * Binds the player error-view layout: it pulls four views out of the inflated tree by binding tag
 * and by id, hands them to the parent's fields, and schedules a first rebind. No variables or
 * observed fields exist, so dirtyFlags alone tracks pending work. The constructor and
 * invalidateAll set dirtyFlags, executeBindings clears it, and hasPendingBindings reads it, each
 * under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public class ErrorViewBindingImpl extends ErrorViewBinding {
    /**
     * Ids map to slots: title to 1, retry to 2, change-player to 3. Slot 0 is the tagged view, so
     * the array built below needs 4 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.normal_player_error_view_title, 1);
        viewIdMap.put(R.id.normal_player_error_view_retry, 2);
        viewIdMap.put(R.id.normal_player_error_view_change_player, 3);
    }

    private long dirtyFlags = -1L;

    public ErrorViewBindingImpl(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ErrorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent fields take the slots in this order: errorRoot from slot 3, retryButton from
        // slot 2, the title argument from slot 1, changePlayerButton from slot 0. A view of an
        // unexpected class at any slot throws ClassCastException here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3],
                (LinearLayout) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[0]);
        // changePlayerButton holds slot 0, which mapBindings found by its tag; the tag is cleared
        // once mapping is done.
        changePlayerButton.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        // Flags a full rebind before the first frame; the lock matches the one used by readers of
        // dirtyFlags.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings pass.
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
        // No view values are written; the pass only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the id and value; the result is true for any input.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
}
