/*
 * Binds a FrameLayout that holds three ViewStubs, whose ids name error-refresh, loading and empty
 * content, and wraps each stub in a ViewStubProxy stored in the four-view fields. Each proxy is
 * told that this binding contains it, so once its stub is inflated the child binding can be
 * reached and flushed from executeBindings here. No variables or observed fields exist. A rebind
 * therefore clears dirtyFlags and then runs any inflated children, with the flag handled under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cc.i8k.www.R;

public class ViewStubBindingImpl extends FourViewBinding {
    /**
     * Ids map to slots: vs_error_refresh to 1, vs_loading to 2, vs_empty to 3. Slot 0 is the
     * tagged FrameLayout, giving 4 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.vs_error_refresh, 1);
        viewIdMap.put(R.id.vs_loading, 2);
        viewIdMap.put(R.id.vs_empty, 3);
    }

    private long dirtyFlags = -1L;

    public ViewStubBindingImpl(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ViewStubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fields receive: firstView the FrameLayout, secondView the proxy for slot 3
        // (vs_empty), thirdView the proxy for slot 1 (vs_error_refresh), fourthView the proxy for
        // slot 2 (vs_loading). Casts elsewhere depend on this order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0],
                new ViewStubProxy((ViewStub) bindings[3]), new ViewStubProxy((ViewStub) bindings[1]),
                new ViewStubProxy((ViewStub) bindings[2])
        );
        ((FrameLayout) super.firstView).setTag(null);
        ((ViewStubProxy) super.secondView).setContainingBinding(this);
        ((ViewStubProxy) super.thirdView).setContainingBinding(this);
        ((ViewStubProxy) super.fourthView).setContainingBinding(this);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty so the scheduled first pass runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reflects only this binding's flag, not whether any inflated child has work pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks only this binding dirty; children run again when the scheduled pass reaches
            // the checks below.
            dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Only stubs that have already been inflated carry a binding to run.
        if (((ViewStubProxy) super.secondView).getBinding() != null) {
            // executeBindingsOn flushes the child binding's own pending work, so an inflated stub
            // is updated in the same pass as its container.
            executeBindingsOn(((ViewStubProxy) super.secondView).getBinding());
        }
        if (((ViewStubProxy) super.thirdView).getBinding() != null) {
            executeBindingsOn(((ViewStubProxy) super.thirdView).getBinding());
        }
        if (((ViewStubProxy) super.fourthView).getBinding() != null) {
            executeBindingsOn(((ViewStubProxy) super.fourthView).getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable is accepted without being stored or passed on to the child bindings, and
        // the result is true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only invalidateAll or construction schedules a pass.
        return false;
    }
}
