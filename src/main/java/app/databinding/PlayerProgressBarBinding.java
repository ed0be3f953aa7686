/*
 * Binds the player progress bar: a root LinearLayout holding a play button ImageView, current and
 * total position TextViews, and a ProgressBar. The five views are found by id and reordered into
 * the base constructor's argument order, then kept as fields. No data is bound, so each rebind
 * pass only clears the pending flag set by the constructor or invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cc.i8k.www.R;

public class PlayerProgressBarBinding extends PlayerProgressBarBindingBase  {


    private long dirtyFlags = -1;

    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Slots 1 to 4 go to the play button, current position, progress bar and total position,
        // so with the root the array size is 5.
        viewIdIndexes.put(R.id.full_player_play_button, 1);
        viewIdIndexes.put(R.id.bottom_bar_current_position, 2);
        viewIdIndexes.put(R.id.bottom_bar_process, 3);
        viewIdIndexes.put(R.id.bottom_bar_total_position, 4);
    }

    public PlayerProgressBarBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, viewIdIndexes));
    }

    private PlayerProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered for the base parameters: [2] current text, [3] progress bar, [4] total text,
        // [1] play button, [0] root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // rootLayout is the root view itself. Clearing its plain tag comes before the keyed
        // binding tag is attached.
        this.rootLayout.setTag(null);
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
