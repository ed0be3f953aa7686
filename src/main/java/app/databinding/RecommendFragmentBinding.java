/*
 * Base binding for a layout that exposes a single vertical grid view, assigned once in the
 * constructor after the parent binding is built.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.evbetix.kk.modules.main.widget.MainVerticalGridView;

public abstract class RecommendFragmentBinding extends ViewDataBinding {
  public final MainVerticalGridView recommendGrid;

  protected RecommendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainVerticalGridView recommendGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendGrid = recommendGrid;
  }
}
