/*
 * Base binding for the state stub container. It holds the root FrameLayout and one ViewStubProxy
 * for each of the empty, error/refresh and loading stubs. The proxies stay the same objects after
 * their stubs inflate, so callers can keep the field and ask it for the inflated view or binding
 * later.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerStateStubsBindingBase extends ViewDataBinding {

    public final FrameLayout stubRoot;

    public final androidx.databinding.ViewStubProxy emptyStub;

    public final androidx.databinding.ViewStubProxy errorRefreshStub;

    public final androidx.databinding.ViewStubProxy loadingStub;

    /**
     * Order is root, empty, error/refresh, loading. The subclass maps its id slots onto this
     * order.
     */
    protected PlayerStateStubsBindingBase(Object component, View root, int localFieldCount
        , FrameLayout stubRoot
        , androidx.databinding.ViewStubProxy emptyStub
        , androidx.databinding.ViewStubProxy errorRefreshStub
        , androidx.databinding.ViewStubProxy loadingStub
        ) {
        super(component, root, localFieldCount);
        this.stubRoot = stubRoot;
        this.emptyStub = emptyStub;
        this.errorRefreshStub = errorRefreshStub;
        this.loadingStub = loadingStub;
    }

}
