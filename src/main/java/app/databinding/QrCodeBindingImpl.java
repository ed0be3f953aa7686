/*
 * Binds a QR code layout: a LinearLayout root, a QR image and two text views, stored in the
 * untyped four-view fields. Construction maps the views, untags the root, registers this binding
 * on the root view and schedules one rebind. No variables or observed fields exist, so dirtyFlags,
 * set by the constructor and invalidateAll and cleared by executeBindings, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public class QrCodeBindingImpl extends FourViewBinding {
    /**
     * Ids map to slots: text1 to 1, qrcode to 2, text2 to 3; slot 0 is the tagged LinearLayout,
     * for 4 slots in total.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.text1, 1);
        viewIdMap.put(R.id.qrcode, 2);
        viewIdMap.put(R.id.text2, 3);
    }

    private long dirtyFlags = -1L;

    public QrCodeBindingImpl(DataBindingComponent bindingComponent,
                             View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private QrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fields receive: firstView the slot-0 LinearLayout, secondView the qrcode ImageView
        // (slot 2), thirdView text1 (slot 1), fourthView text2 (slot 3). Callers must cast them
        // back to these types.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0],
                (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        ((LinearLayout) super.firstView).setTag(null);
        // Registers this binding so DataBindingUtil.getBinding(root) finds it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first pass starts dirty; requestRebind schedules it.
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
            // Only the flag is reset; no view values are written.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are not stored; true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never requests a rebind.
        return false;
    }
}
