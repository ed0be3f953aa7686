/*
 * Turns a layout resource id into the binding object for an inflated view, so that data binding
 * can bind each of the listed layouts. getDataBinder compares the id against each layout in turn
 * and builds the matching binding class around the root view. The constructors shown in
 * ActivityMainBinding and SearchActivityBinding look up their child views and tag the root. Ids
 * not in the list, multi-root views, layout tags and BR ids all get null or 0.
 */
package cc.i8k.www;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BottomBarBindingImpl;
import app.databinding.ErrorViewBindingImpl;
import app.databinding.LoadingViewBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.MainContentBindingImpl;
import app.databinding.MineFragmentBindingImpl;
import app.databinding.NoPermissionViewBindingImpl;
import app.databinding.PlayerCoverBinding;
import app.databinding.PlayerErrorViewBinding;
import app.databinding.PlayerListBindingImpl;
import app.databinding.PlayerLoadingViewBinding;
import app.databinding.PlayerNoPermissionViewBinding;
import app.databinding.PlayerProgressBarBinding;
import app.databinding.PlayerStateStubsBinding;
import app.databinding.PlayerTopBarBinding;
import app.databinding.RecommendFragmentBindingImpl;
import app.databinding.RegisterBindingImpl;
import app.databinding.SectionGridsBinding;
import app.databinding.VideoDetailBottomBinding;
import app.databinding.VideoDetailContentBinding;
import app.databinding.VideoGridBindingImpl;
import app.databinding.VideoListBindingImpl;
import app.databinding.WebViewBindingImpl;

import databinding.ActivityMainBinding;
import databinding.SearchActivityBinding;

/** Maps each layout inflated through DataBindingUtil to its binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns a new binding on the first matching branch, so calling it twice for one view makes two
   * binding objects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Because the ids are compared in an else-if chain, a new layout needs its own branch here
    // before data binding can bind it; without one, the call falls through to null.
    if (layoutId == R.layout.activity_base) {
      return new PlayerStateStubsBinding(component, view);
    } else if (layoutId == R.layout.main_activity) {
      return new ActivityMainBinding(component, view);
    } else if (layoutId == R.layout.login_fragment) {
      return new LoginBindingImpl(component, view);
    } else if (layoutId == R.layout.register_fragment) {
      return new RegisterBindingImpl(component, view);
    } else if (layoutId == R.layout.search_activity) {
      return new SearchActivityBinding(component, view);
    } else if (layoutId == R.layout.mine_fragment) {
      return new MineFragmentBindingImpl(component, view);
    } else if (layoutId == R.layout.recommend_fragment) {
      return new RecommendFragmentBindingImpl(component, view);
    } else if (layoutId == R.layout.advert_img_activity) {
      return new PlayerCoverBinding(component, view);
    } else if (layoutId == R.layout.web_view_activity) {
      return new WebViewBindingImpl(component, view);
    } else if (layoutId == R.layout.history_collection_activity) {
      return new MainContentBindingImpl(component, view);
    } else if (layoutId == R.layout.history_fragment) {
      return new VideoGridBindingImpl(component, view);
    } else if (layoutId == R.layout.collection_fragment) {
      return new VideoListBindingImpl(component, view);
    } else if (layoutId == R.layout.video_detail_activity) {
      return new VideoDetailContentBinding(component, view);
    } else if (layoutId == R.layout.video_detail_normal_player_loading_view) {
      return new LoadingViewBindingImpl(component, view);
    } else if (layoutId == R.layout.video_detail_normal_player_error_view) {
      return new ErrorViewBindingImpl(component, view);
    } else if (layoutId == R.layout.video_detail_normal_player_no_permission_view) {
      return new NoPermissionViewBindingImpl(component, view);
    } else if (layoutId == R.layout.video_detail_normal_player_bottom_bar) {
      return new BottomBarBindingImpl(component, view);
    } else if (layoutId == R.layout.video_detail_full_player_loading_view) {
      return new PlayerLoadingViewBinding(component, view);
    } else if (layoutId == R.layout.video_detail_full_player_error_view) {
      return new PlayerErrorViewBinding(component, view);
    } else if (layoutId == R.layout.video_detail_full_player_no_permission_view) {
      return new PlayerNoPermissionViewBinding(component, view);
    } else if (layoutId == R.layout.video_detail_full_player_process_bar) {
      return new PlayerProgressBarBinding(component, view);
    } else if (layoutId == R.layout.video_detail_full_player_top_bar) {
      return new PlayerTopBarBinding(component, view);
    } else if (layoutId == R.layout.video_detail_full_player_bottom_control_bar) {
      return new VideoDetailBottomBinding(component, view);
    } else if (layoutId == R.layout.video_detail_full_player_bottom_control_bar_sections) {
      return new SectionGridsBinding(component, view);
    } else if (layoutId == R.layout.video_detail_player_dialog) {
      return new PlayerListBindingImpl(component, view);
    }
    // Any layout not listed above ends here, and the null answer means this mapper has no binding
    // for that id.
    return null;
  }

  /**
   * Layouts with several root views are not mapped, so this form returns null for every id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * No layout tag is mapped to an id; every tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * No BR ids are named here, so each id gives null.
   */
  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
