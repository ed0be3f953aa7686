/*
 * Binds a player list layout made of a LinearLayout root and a leanback VerticalGridView.
 * Construction finds the grid by id and the root by tag, passes both to the parent, clears the
 * root's tag through the inherited listContainer field, and schedules one rebind. No variables or
 * observed fields exist, so a rebind only resets dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import cc.i8k.www.R;

public class PlayerListBindingImpl extends PlayerListBinding {
    /**
     * player_list_container maps to slot 1, so bindings[1] is the VerticalGridView; slot 0 holds
     * the tagged LinearLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.player_list_container, 1);
    }

    private long dirtyFlags = -1L;

    public PlayerListBindingImpl(DataBindingComponent bindingComponent,
                                 View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private PlayerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the parent first and the grid from slot 1 second; a view of another class
        // at either slot throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0],
                (VerticalGridView) bindings[1]);
        // listContainer is inherited; clearing its tag leaves the mapped view untagged.
        listContainer.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Everything is marked dirty before the scheduled first pass.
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
            // There is nothing to write; the pass just clears the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable is accepted and ignored, and the result is true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
}
