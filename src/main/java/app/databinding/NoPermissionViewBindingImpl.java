/*
 * Binds the no-permission layout: it finds three views by id and one by binding tag, passes them
 * to the parent's four fields, registers itself on the root and schedules one rebind. No variables
 * or observed fields exist, so dirtyFlags is the only state. The constructor and invalidateAll set
 * it, and executeBindings clears it, under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public class NoPermissionViewBindingImpl extends NoPermissionViewBinding {
    /**
     * Ids map to slots: the title to 1, the button to 2, the button text to 3. Slot 0 is the
     * tagged view, so the array has 4 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.normal_player_no_permission_view_title, 1);
        viewIdMap.put(R.id.normal_player_no_permission_view_bt, 2);
        viewIdMap.put(R.id.normal_player_no_permission_view_bt_text, 3);
    }

    private long dirtyFlags = -1L;

    public NoPermissionViewBindingImpl(DataBindingComponent bindingComponent,
                                       View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private NoPermissionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent fields take these slots: titleContainer from slot 2 (the button id),
        // retryText from slot 3 (the button-text id), retryButtonText from slot 1 (the title id),
        // changePlayerContainer from slot 0.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2],
                (TextView) bindings[3], (TextView) bindings[1], (LinearLayout) bindings[0]);
        // changePlayerContainer is the slot-0 view that mapBindings found by its tag; that tag is
        // removed now.
        changePlayerContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Begins dirty so the scheduled pass has something to clear.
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
            // There are no values to set; only the flag changes.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the id and value and returns true for either.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so rebinds come only from invalidateAll.
        return false;
    }
}
