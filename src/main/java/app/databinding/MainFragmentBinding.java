/*
 * Base binding for the main screen layout, which holds a tab view pager, a navigation grid, a top
 * bar with search, history, clock, logo and app name views, and a constraint Group. Only six of
 * the views passed to the constructor are kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import top.evbetix.kk.lib.widget.ScaleConstraintLayout;
import top.evbetix.kk.modules.main.widget.MainNavGridView;
import top.evbetix.kk.modules.main.widget.MainTabViewPager;

public abstract class MainFragmentBinding extends ViewDataBinding {
  public final MainTabViewPager contentViewPager;

  public final MainNavGridView navGrid;

  public final Group topGroup;

  public final TextView appNameText;

  public final ScaleConstraintLayout historyContainer;

  public final ScaleConstraintLayout searchContainer;

  /**
   * Takes all thirteen located views in a fixed order. The top bar container, both icons, the
   * logo, both lines and the clock are not stored, so no field gives access to them.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainTabViewPager contentViewPager, MainNavGridView navGrid, Group topGroup, TextView appNameText,
      ConstraintLayout topBarContainer, ScaleConstraintLayout historyContainer, ImageView historyIcon,
      ImageView logo, View navLine, ScaleConstraintLayout searchContainer, ImageView searchIcon,
      View topBarSplitLine, TextClock topBarTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentViewPager = contentViewPager;
    this.navGrid = navGrid;
    this.topGroup = topGroup;
    this.appNameText = appNameText;
    this.historyContainer = historyContainer;
    this.searchContainer = searchContainer;
  }
}
