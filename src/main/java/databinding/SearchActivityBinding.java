/*
 * Binds the search_activity layout: the constructor looks up the keyboard column, the hot and
 * history column, the result grid and its empty text, and tags the root with this binding. The
 * binding holds no variables, so executeBindings does nothing, setVariable refuses every id, and
 * no bindings are ever pending.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

import top.evbetix.kk.modules.search.wdiget.SearchVerticalGridView;

/** Binding for the search screen layout, search_activity; it binds no expressions. */
public class SearchActivityBinding extends ViewDataBinding {
  public final FrameLayout searchKeyboardColumn;

  public final FrameLayout searchHotHistoryColumn;

  public final SearchVerticalGridView searchContentGrid;

  public final TextView searchContentEmpty;

  /**
   * Each field is looked up once; a view missing from the layout leaves its field null.
   */
  public SearchActivityBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    searchKeyboardColumn = root.findViewById(R.id.search_keyboard_column);
    searchHotHistoryColumn = root.findViewById(R.id.search_hot_history_column);
    searchContentGrid = root.findViewById(R.id.search_content_grid);
    searchContentEmpty = root.findViewById(R.id.search_content_empty);
    root.setTag(R.id.dataBinding, this);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }
}
