/*
 * Base binding for a layout whose only exposed view is a leanback HorizontalGridView; the subclass
 * passes in the located view and the parent constructor handles the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

public abstract class HorizontalGridBinding extends ViewDataBinding {
  public final HorizontalGridView horizontalGrid;

  protected HorizontalGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalGridView horizontalGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalGrid = horizontalGrid;
  }
}
