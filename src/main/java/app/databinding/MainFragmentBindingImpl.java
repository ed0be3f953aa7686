/*
 * Concrete binding for the main screen: mapBindings walks the inflated root and fills a
 * fourteen-slot array from the id-to-slot map. The private constructor then casts each slot to its
 * widget type and hands them to the base class in its parameter order. The binding has no
 * variables or observed fields, so its only state is a dirty flag. The flag is set on construction
 * and by invalidateAll and cleared when executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import cc.i8k.www.R;
import top.evbetix.kk.lib.widget.ScaleConstraintLayout;
import top.evbetix.kk.modules.main.widget.MainNavGridView;
import top.evbetix.kk.modules.main.widget.MainTabViewPager;

public class MainFragmentBindingImpl extends MainFragmentBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
     * slots 1 to 13 and the array passed to mapBindings() has length 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_content_view_pager, 1);
        sViewsWithIds.put(R.id.main_nav, 2);
        sViewsWithIds.put(R.id.top_bar_container, 3);
        sViewsWithIds.put(R.id.top_bar_search_container, 4);
        sViewsWithIds.put(R.id.top_bar_search_icon, 5);
        sViewsWithIds.put(R.id.top_bar_history_container, 6);
        sViewsWithIds.put(R.id.top_bar_history_icon, 7);
        sViewsWithIds.put(R.id.top_bar_time, 8);
        sViewsWithIds.put(R.id.top_bar_split_line, 9);
        sViewsWithIds.put(R.id.top_bar_logo, 10);
        sViewsWithIds.put(R.id.top_bar_app_name, 11);
        sViewsWithIds.put(R.id.top_bar_nav_line, 12);
        sViewsWithIds.put(R.id.main_top_group, 13);
    }
    /**
     * Holds -1 only until the constructor sets it to 1; any nonzero value counts as a pending
     * rebind.
     */
    private long mDirtyFlags = -1;

    public MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's views indexed by their binding slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 13, the Group, goes
        // third and slot 11, the app name text, goes fourth. Swapping indexes between two views of
        // the same type would not fail at runtime.
        super(bindingComponent, root, 0
            , (MainTabViewPager) bindings[1]
            , (MainNavGridView) bindings[2]
            , (Group) bindings[13]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[3]
            , (ScaleConstraintLayout) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (View) bindings[12]
            , (ScaleConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (View) bindings[9]
            , (TextClock) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the flag set just above.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        // Accepts any id and ignores the value, since this binding keeps no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
