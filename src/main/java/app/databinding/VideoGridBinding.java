/*
 * Exposes a MainVerticalGridView for a video grid layout; a subclass supplies it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.evbetix.kk.modules.main.widget.MainVerticalGridView;

public abstract class VideoGridBinding extends ViewDataBinding {
    public final MainVerticalGridView videoGrid;

    protected VideoGridBinding(Object bindingComponent, View root, int localFieldCount
            , MainVerticalGridView videoGrid) {
        super(bindingComponent, root, localFieldCount);
        this.videoGrid = videoGrid;
    }
}
