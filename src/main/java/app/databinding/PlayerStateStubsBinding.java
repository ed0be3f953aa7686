/*
 * Binds a FrameLayout holding three ViewStubs for the empty, error/refresh and loading states.
 * Each stub is wrapped in a ViewStubProxy that knows this binding as its container. When a stub is
 * later inflated, its proxy holds the child binding. executeBindings() clears this binding's flag
 * and then runs pending bindings on each child that exists, so child layouts are refreshed by the
 * same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public class PlayerStateStubsBinding extends PlayerStateStubsBindingBase  {


    private long dirtyFlags = -1;

    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Slots: 1 is the error/refresh stub, 2 the loading stub and 3 the empty stub, so the
        // array size is 4.
        viewIdIndexes.put(R.id.vs_error_refresh, 1);
        viewIdIndexes.put(R.id.vs_loading, 2);
        viewIdIndexes.put(R.id.vs_empty, 3);
    }

    public PlayerStateStubsBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, viewIdIndexes));
    }

    private PlayerStateStubsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order of root, empty, error/refresh, loading, which takes
        // slots [0], [3], [1], [2].
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[3])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[1])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[2])
            );
        this.stubRoot.setTag(null);
        // Linking each proxy to this binding lets a binding created when its stub inflates be tied
        // back to this one.
        this.emptyStub.setContainingBinding(this);
        this.errorRefreshStub.setContainingBinding(this);
        this.loadingStub.setContainingBinding(this);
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
        // getBinding() is null until the stub has been inflated, so a stub not yet shown is
        // skipped.
        if (this.emptyStub.getBinding() != null) {
            // executeBindingsOn runs the child's pending bindings now instead of waiting for its
            // own scheduled pass.
            ViewDataBinding.executeBindingsOn(this.emptyStub.getBinding());
        }
        if (this.errorRefreshStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.errorRefreshStub.getBinding());
        }
        if (this.loadingStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.loadingStub.getBinding());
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
        // This marks only this binding dirty. Child stub bindings are reached through
        // executeBindings() when the pass runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
