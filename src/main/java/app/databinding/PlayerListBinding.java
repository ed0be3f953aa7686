/*
 * Subclasses pass in the views they found in the inflated layout. The constructor hands the
 * binding state to ViewDataBinding and keeps both views as public final fields that callers reach
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

/**
 * Base for the player (line) list: a LinearLayout holding the list's grid.
 */
public abstract class PlayerListBinding extends ViewDataBinding {

    public final LinearLayout listContainer;

    public final VerticalGridView playerList;

    protected PlayerListBinding(Object component, View root, int localFieldCount
        , LinearLayout listContainer
        , VerticalGridView playerList
        ) {
        super(component, root, localFieldCount);
        this.listContainer = listContainer;
        this.playerList = playerList;
    }
}
