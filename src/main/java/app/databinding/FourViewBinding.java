/*
 * Holds a root ViewGroup and three more views or stub proxies as untyped Object fields, so that
 * different four-item layouts can share one binding base. Callers must cast each field to whatever
 * its subclass stored there.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class FourViewBinding extends ViewDataBinding {
    public final Object firstView;

    public final Object secondView;

    public final Object thirdView;

    public final Object fourthView;

    public FourViewBinding(Object bindingComponent, View root, int localFieldCount
            , ViewGroup firstView, Object secondView, Object thirdView, Object fourthView) {
        super(bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }
}
