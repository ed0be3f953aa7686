/*
 * Concrete binding for a single-grid layout: mapBindings fills a two-slot array, with the root
 * ConstraintLayout in slot 0 and the view with the content container id in slot 1. The private
 * constructor casts slot 1 to a vertical grid. A dirty flag marks the first rebind as pending
 * until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cc.i8k.www.R;
import top.evbetix.kk.modules.main.widget.MainVerticalGridView;

public class MineFragmentBindingImpl extends MineFragmentBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with this id must be a MainVerticalGridView, or the cast in the constructor
        // throws.
        sViewsWithIds.put(R.id.mine_content_container, 1);
    }
    private long mDirtyFlags = -1;

    public MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's views indexed by their binding slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MainVerticalGridView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Returns false because no observable fields are registered; the base is given a local
        // field count of 0.
        return false;
    }
}
