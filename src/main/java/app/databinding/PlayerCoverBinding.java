/*
 * Binds a layout that has no variables, so the dirty flag only records whether a rebind is
 * pending. The public constructor maps the single view from the root. The private constructor
 * stores that view as the cover, tags the root with this binding and schedules a first rebind.
 * executeBindings then only clears the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for advert_img_activity: the root is the cover image itself.
 */
public class PlayerCoverBinding extends PlayerCoverBindingBase {

    /**
     * -1 marks every bit dirty until the constructor narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1;

    public PlayerCoverBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 1, null, null));
    }

    private PlayerCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[0]);
        this.coverImage.setTag(null);
        // The tag on the root lets the data binding library find this binding again from the view.
        root.setTag(cc.i8k.www.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
