/*
 * Binds the player's top bar: a root LinearLayout with a title TextView, two tip TextViews, a tip
 * ImageView and a TextClock. Views are located by id into a six-slot array and passed to the base
 * constructor in its parameter order. The bar has no bound variables, so the rebind cycle exists
 * only to satisfy the library's pending-binding contract.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cc.i8k.www.R;

public class PlayerTopBarBinding extends PlayerTopBarBindingBase  {


    private long dirtyFlags = -1;

    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Title takes slot 1, tips 1 to 3 take slots 2 to 4, and the clock takes slot 5. With the
        // root at slot 0 this gives 6 slots.
        viewIdIndexes.put(R.id.top_var_video_title, 1);
        viewIdIndexes.put(R.id.top_bar_tips_1, 2);
        viewIdIndexes.put(R.id.top_bar_tips_2, 3);
        viewIdIndexes.put(R.id.top_bar_tips_3, 4);
        viewIdIndexes.put(R.id.top_bar_time, 5);
    }

    public PlayerTopBarBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, viewIdIndexes));
    }

    private PlayerTopBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is root [0], clock [5], tip 1 [2], tip 2 [3] as an ImageView, tip 3 [4], then
        // title [1]. These casts would fail if the layout's view types changed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextClock) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // topBarRoot is slot 0, the root view.
        this.topBarRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
        // The pass only resets dirtyFlags, because executeBindings() writes nothing to the views.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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
