/*
 * Binds the main_activity layout by looking up its child views once, in the constructor, and
 * holding them in public final fields. The root is tagged with this binding so that data binding
 * finds it again for the same view. Every binding method does nothing: there are no variables or
 * observed fields, so setVariable refuses every id and nothing is ever pending.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.i8k.www.R;

import top.evbetix.kk.modules.main.widget.MainNavGridView;
import top.evbetix.kk.modules.main.widget.MainTabViewPager;

/** Binding for the home screen layout, main_activity; it binds no expressions. */
public class ActivityMainBinding extends ViewDataBinding {
  public final MainNavGridView mainNav;

  public final MainTabViewPager pager;

  public final ConstraintLayout topBarTitle;

  public final TextView topBarAppName;

  public final View topBarSearchContainer;

  public final View topBarHistoryContainer;

  /**
   * Any id missing from the inflated layout leaves its field null, since findViewById returns null
   * in that case.
   */
  public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    mainNav = root.findViewById(R.id.main_nav);
    pager = root.findViewById(R.id.pager);
    topBarTitle = root.findViewById(R.id.top_bar_title);
    topBarAppName = root.findViewById(R.id.top_bar_app_name);
    topBarSearchContainer = root.findViewById(R.id.top_bar_search_container);
    topBarHistoryContainer = root.findViewById(R.id.top_bar_history_container);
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
