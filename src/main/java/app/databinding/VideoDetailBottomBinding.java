/*
 * Binds the bottom area of the full-screen video detail view: a root LinearLayout holding a custom
 * content view pager and a HorizontalGridView of tabs. The views are found by id and passed to the
 * base constructor overload that accepts those two types. The binding has no variables, so its
 * rebind pass just clears the pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.leanback.widget.HorizontalGridView;

import cc.i8k.www.R;
import top.evbetix.kk.modules.videodetail.full.viewpager.PlayerFullBottomContentViewPager;

public class VideoDetailBottomBinding extends VideoDetailBottomBindingBase  {


    private long dirtyFlags = -1;

    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Pager is slot 1 and tab grid is slot 2; the root fills slot 0, so the size is 3.
        viewIdIndexes.put(R.id.content_view_page, 1);
        viewIdIndexes.put(R.id.control_bar_tab, 2);
    }

    public VideoDetailBottomBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, viewIdIndexes));
    }

    private VideoDetailBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because slots [1] and [2] are cast to PlayerFullBottomContentViewPager and
        // HorizontalGridView, Java picks the base constructor with those parameter types. The
        // VerticalGridView overload is not the one chosen.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (PlayerFullBottomContentViewPager) bindings[1]
            , (HorizontalGridView) bindings[2]
            );
        // contentLayout is slot 0, the root view.
        this.contentLayout.setTag(null);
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
