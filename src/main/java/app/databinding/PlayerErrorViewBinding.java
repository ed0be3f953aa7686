/*
 * Builds the error panel binding: the root LinearLayout, a title TextView, and two LinearLayout
 * buttons for retry and changing the player. Views are found by id into a four-slot array and
 * reordered into the base constructor's parameter order. Nothing is bound from data, so the rebind
 * cycle of setting and clearing dirtyFlags carries no view updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import cc.i8k.www.R;

public class PlayerErrorViewBinding extends PlayerErrorViewBindingBase  {


    private long dirtyFlags = -1;

    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Ids take slots 1 to 3. Slot 0 is the root, so the array size is 4.
        viewIdIndexes.put(R.id.full_player_error_view_title, 1);
        viewIdIndexes.put(R.id.full_player_error_view_retry, 2);
        viewIdIndexes.put(R.id.full_player_error_view_change_player, 3);
    }

    public PlayerErrorViewBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, viewIdIndexes));
    }

    private PlayerErrorViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parameters: [3] change_player becomes changePlayerButton,
        // [2] retry becomes retryButton, [1] becomes the title, and [0] becomes rootLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // rootLayout is the same view as the root in slot 0. Its tag is cleared after mapping, and
        // the next line then sets the keyed binding tag.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so clearing the dirty bit is the whole pass.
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
