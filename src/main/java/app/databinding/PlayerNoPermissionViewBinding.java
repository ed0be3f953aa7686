/*
 * Binds the no-permission panel: a root LinearLayout, a title TextView, a button LinearLayout and
 * the TextView inside that button. Views found by id are placed in a four-slot array, reordered
 * into the base constructor's arguments, and stored there as final fields. No variables are bound,
 * so the constructor and invalidateAll() only mark the binding dirty and request a pass that
 * clears the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cc.i8k.www.R;

public class PlayerNoPermissionViewBinding extends PlayerNoPermissionViewBindingBase  {


    private long dirtyFlags = -1;

    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Slots are 1 for the title, 2 for the button and 3 for the button text. Slot 0 is the
        // root, giving an array size of 4.
        viewIdIndexes.put(R.id.full_player_no_permission_view_title, 1);
        viewIdIndexes.put(R.id.full_player_no_permission_view_bt, 2);
        viewIdIndexes.put(R.id.full_player_no_permission_view_bt_text, 3);
    }

    public PlayerNoPermissionViewBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, viewIdIndexes));
    }

    private PlayerNoPermissionViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is button ([2]), button text ([3]), root ([0]), title ([1]). This is not
        // the slot order, so the casts follow the base parameters.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // permissionRoot is the root view from slot 0.
        this.permissionRoot.setTag(null);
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
        // No observable objects are registered, since the field count passed up is 0, so there is
        // no field change to react to.
        return false;
    }
}
