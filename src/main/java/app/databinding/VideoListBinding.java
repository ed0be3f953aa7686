/*
 * Exposes a MainVerticalGridView for a video list layout; a subclass supplies it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.evbetix.kk.modules.main.widget.MainVerticalGridView;

public abstract class VideoListBinding extends ViewDataBinding {
    public final MainVerticalGridView videoList;

    protected VideoListBinding(Object bindingComponent, View root, int localFieldCount
            , MainVerticalGridView videoList) {
        super(bindingComponent, root, localFieldCount);
        this.videoList = videoList;
    }
}
