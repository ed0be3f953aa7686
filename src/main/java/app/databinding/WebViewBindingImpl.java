/*
 * Binds a web page layout made of a LinearLayout root and a WebView. Construction finds the
 * WebView by id and the root by tag, passes the WebView to the parent, untags the root, registers
 * this binding and schedules one rebind. With no variables or observed fields, a rebind only
 * clears dirtyFlags, which the constructor and invalidateAll set under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewBindingImpl extends WebViewBinding {
    /**
     * The webview id maps to slot 1; slot 0 is the tagged LinearLayout, so the array has 2 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.webview, 1);
    }

    private long dirtyFlags = -1L;

    public WebViewBindingImpl(DataBindingComponent bindingComponent,
                              View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view at that id that is not the imported WebView class throws ClassCastException.
        super(bindingComponent, root, 0, (WebView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) finds this binding through this tag.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first scheduled pass starts from a dirty state.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings resets the flag.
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
            // Nothing is written to the WebView; the pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable is accepted and discarded, and the result is true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }
}
