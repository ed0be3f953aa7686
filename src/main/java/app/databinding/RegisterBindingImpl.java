/*
 * Concrete binding for the four-field form: the map sends four view ids to slots 1 to 4, and
 * mapBindings fills a five-slot array with the root LinearLayout at slot 0. The private
 * constructor casts the slots into the base fields. Only a dirty flag is kept; it is set at
 * construction and by invalidateAll, and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import cc.i8k.www.R;
import top.evbetix.kk.lib.widget.ScaleConstraintLayout;

public class RegisterBindingImpl extends RegisterBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.account, 1);
        sViewsWithIds.put(R.id.pwd, 2);
        sViewsWithIds.put(R.id.active_code, 3);
        sViewsWithIds.put(R.id.reg_submit, 4);
    }
    private long mDirtyFlags = -1;

    public RegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's views indexed by their binding slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the active_code view, goes to activeCodeInput and slot 2, the pwd view, goes to
        // passwordInput, because the base constructor takes the code before the password. Both are
        // EditText, so swapping these indexes would still compile and run.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (ScaleConstraintLayout) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
