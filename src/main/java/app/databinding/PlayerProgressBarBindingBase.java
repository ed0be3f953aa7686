/*
 * Base binding for the video_detail_full_player_process_bar layout. It exposes the play button,
 * progress bar, both position texts and the root as final fields. The static inflate() has the
 * data binding library inflate the layout and return its binding as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

public abstract class PlayerProgressBarBindingBase extends ViewDataBinding {

    public final TextView currentPositionText;

    public final ProgressBar progressBar;

    public final TextView totalPositionText;

    public final ImageView playButton;

    public final LinearLayout rootLayout;

    /**
     * The layout id here has to match the one the library's mapper associates with the concrete
     * progress bar binding, or the cast of the result fails.
     */
    public static PlayerProgressBarBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The value is read but not used; no component is passed on.
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<PlayerProgressBarBindingBase>inflateInternal(inflater, R.layout.video_detail_full_player_process_bar, root, attachToRoot, null);
    }

    /**
     * Parameter order is current text, progress bar, total text, play button, root. The subclass
     * relies on this order when it passes its reordered slots.
     */
    protected PlayerProgressBarBindingBase(Object component, View root, int localFieldCount
        , TextView currentPositionText
        , ProgressBar progressBar
        , TextView totalPositionText
        , ImageView playButton
        , LinearLayout rootLayout
        ) {
        super(component, root, localFieldCount);
        this.currentPositionText = currentPositionText;
        this.progressBar = progressBar;
        this.totalPositionText = totalPositionText;
        this.playButton = playButton;
        this.rootLayout = rootLayout;
    }

}
