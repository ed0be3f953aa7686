/*
 * Binds the login layout: it finds the two EditTexts and the submit control by id, clears the tag
 * on the tagged root, registers itself on the root view and schedules one rebind. No variables or
 * observed fields exist, so dirtyFlags is the only state. The constructor and invalidateAll set it
 * to 1, and executeBindings sets it back to 0, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;
import top.evbetix.kk.lib.widget.ScaleConstraintLayout;

public class LoginBindingImpl extends LoginBinding {
    /**
     * Ids map to slots: login_account to 1, login_pwd to 2, login_submit to 3. With the tagged
     * view in slot 0, the array needs 4 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.login_account, 1);
        viewIdMap.put(R.id.login_pwd, 2);
        viewIdMap.put(R.id.login_submit, 3);
    }

    private long dirtyFlags = -1L;

    public LoginBindingImpl(DataBindingComponent bindingComponent,
                            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes accountField, slot 2 passwordField and slot 3 submitButton. A view of
        // another class at any of these ids throws ClassCastException.
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2],
                (ScaleConstraintLayout) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) finds this binding through this tag.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts fully dirty; requestRebind then schedules the pass that clears the flag.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending until executeBindings runs after construction or an invalidateAll.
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
            // The layout has no values to write, so only the flag is reset.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids and values are ignored; true is returned for any pair.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
}
