/*
 * Base binding for a layout that exposes one vertical grid view, stored from the constructor
 * argument after the parent binding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.evbetix.kk.modules.main.widget.MainVerticalGridView;

public abstract class MineFragmentBinding extends ViewDataBinding {
  public final MainVerticalGridView mineGrid;

  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainVerticalGridView mineGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineGrid = mineGrid;
  }
}
