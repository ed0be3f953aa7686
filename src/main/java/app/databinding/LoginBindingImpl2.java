/*
 * Concrete binding for the two-input form: the view map sends three view ids to slots 1 to 3,
 * mapBindings fills a four-slot array from the inflated root, and the private constructor casts
 * those slots into the base fields. The binding has no variables or observed fields, so its only
 * state is a dirty flag that records whether a requested rebind has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import cc.i8k.www.R;
import top.evbetix.kk.lib.widget.ScaleConstraintLayout;

public class LoginBindingImpl2 extends LoginBinding2 {

    /**
     * Slot numbers here must match the bindings[] indexes the private constructor reads; slot 0 is
     * left for the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.account, 1);
        sViewsWithIds.put(R.id.pwd, 2);
        sViewsWithIds.put(R.id.reg_submit, 3);
    }
    private long mDirtyFlags = -1;

    public LoginBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's views indexed by their binding slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LoginBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (ScaleConstraintLayout) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding under the dataBinding tag so the data binding library can find it
        // again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
