/*
 * Binds the main content layout: it locates the view pager, the description container, the
 * description text and the navigation grid by id, clears the tag on the tagged root
 * ConstraintLayout, and schedules a first rebind. The parent keeps only the pager and the grid.
 * With no variables or observed fields, rebinding just clears dirtyFlags, which the constructor
 * and invalidateAll set under the same lock that hasPendingBindings uses.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;
import top.evbetix.kk.modules.historycollection.widget.HistoryCollectionNavGridView;
import top.evbetix.kk.modules.main.widget.MainTabViewPager;

public class MainContentBindingImpl extends MainContentBinding {
    /**
     * Ids map to slots: main_content_view_pager to 1, main_content_desc to 2, page_desc_content to
     * 3, main_nav to 4. Adding the tagged root in slot 0 gives the 5-slot array below.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.main_content_view_pager, 1);
        viewIdMap.put(R.id.main_content_desc, 2);
        viewIdMap.put(R.id.page_desc_content, 3);
        viewIdMap.put(R.id.main_nav, 4);
    }

    private long dirtyFlags = -1L;

    public MainContentBindingImpl(DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private MainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not the slot order: slot 2 (the description
        // LinearLayout), slot 1 (the pager), slot 4 (the grid), then slot 3 (the TextView).
        super(bindingComponent, root, 0, (LinearLayout) bindings[2],
                (MainTabViewPager) bindings[1], (HistoryCollectionNavGridView) bindings[4], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding so DataBindingUtil.getBinding(root) can return it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Everything is dirty until the scheduled pass runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work from construction or invalidateAll until the next pass.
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
            // Writes nothing to the views and only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are neither stored nor checked, and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification reaches a rebind.
        return false;
    }
}
