/*
 * Binds the normal-mode video detail screen: a root ConstraintLayout holding a custom vertical
 * content grid and a top bar. The top bar has search and history buttons with icons, a clock, a
 * split line, a logo, an app name, a nav line and a ConstraintLayout Group. Twelve views are found
 * by id and passed to the base constructor in its own parameter order. No data is bound, so
 * rebinding only toggles dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cc.i8k.www.R;

public class VideoDetailContentBinding extends VideoDetailContentBindingBase  {


    private long dirtyFlags = -1;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so ids
     * start at 1 and the array size passed to mapBindings() must be one more than the highest slot.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Slots 1 to 12 run from the content grid through the group. The highest slot is 12, which
        // is why 13 is passed below.
        viewIdIndexes.put(R.id.video_content_container, 1);
        viewIdIndexes.put(R.id.video_top_bar_container, 2);
        viewIdIndexes.put(R.id.video_top_bar_search_container, 3);
        viewIdIndexes.put(R.id.video_top_bar_search_icon, 4);
        viewIdIndexes.put(R.id.video_top_bar_history_container, 5);
        viewIdIndexes.put(R.id.video_top_bar_history_icon, 6);
        viewIdIndexes.put(R.id.video_top_bar_time, 7);
        viewIdIndexes.put(R.id.video_top_bar_split_line, 8);
        viewIdIndexes.put(R.id.video_top_bar_logo, 9);
        viewIdIndexes.put(R.id.video_top_bar_app_name, 10);
        viewIdIndexes.put(R.id.video_top_bar_nav_line, 11);
        viewIdIndexes.put(R.id.video_main_top_group, 12);
    }

    public VideoDetailContentBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 13, null, viewIdIndexes));
    }

    private VideoDetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order differs from slot order. It is content grid [1], group [12], app name
        // [10], top bar [2], history container [5], history icon [6], logo [9], nav line [11],
        // search container [3], search icon [4], split line [8], clock [7]. Each cast must match
        // the view type in the layout.
        super(bindingComponent, root, 0
            , (top.evbetix.kk.modules.videodetail.normal.widget.VideoDetailVerticalGridView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (top.evbetix.kk.lib.widget.ScaleConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[11]
            , (top.evbetix.kk.lib.widget.ScaleConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.TextClock) bindings[7]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
        // Requests the first pass. Until it runs, hasPendingBindings() returns true because of the
        // flag set above.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The lock is taken so the reset cannot interleave with invalidateAll() setting the bit.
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
        // Setting the bit before requestRebind() means the scheduled pass finds the binding dirty.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so a change notification
        // has nothing to update.
        return false;
    }
}
