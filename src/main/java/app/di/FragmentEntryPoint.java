/*
 * Gathers the member-injection methods for the app's fragments and two click handlers, together
 * with the view model factory entry point, so that the fragment component can be reached through
 * one type. The inject methods here are abstract and left to a concrete subclass.
 * injectRecommendFragment is the exception: RecommendFragmentInjector requires it, and it is given
 * here as a method that does nothing.
 */
package app.di;

import components.BaseFragmentComponent;

import dagger.hilt.internal.GeneratedComponent;

import hilt.RecommendFragment;
import hilt.RecommendFragmentInjector;

import history.HistoryFragment;
import home.MainFragment;
import player.VideoPlayerFragment;
import player.VideoSelectFragment;
import player.VideoSelectListFragment;
import searchui.SearchFragment;
import settingsui.SettingsFragment;
import video.VideoFragment;
import viewmodelfactory.ViewModelFactories;
import watchhistory.WatchHistoryFragment;

/** Entry point implemented by the fragment component. */
public abstract class FragmentEntryPoint implements BaseFragmentComponent,
    ViewModelFactories.FragmentFactoryEntryPoint, GeneratedComponent, RecommendFragmentInjector {
  /**
   * Each method takes the instance whose members are to be filled; the concrete component decides
   * what, if anything, is set.
   */
  public abstract void injectVideoSelectFragment(VideoSelectFragment videoSelectFragment);

  public abstract void injectVideoSelectListFragment(VideoSelectListFragment videoSelectListFragment);

  public abstract void injectSettingsFragment(SettingsFragment settingsFragment);

  public abstract void injectHistoryFragment(HistoryFragment historyFragment);

  public abstract void injectWatchHistoryFragment(WatchHistoryFragment watchHistoryFragment);

  /**
   * This one takes a click handler rather than a fragment, and its type is named with its full
   * package instead of through an import.
   */
  public abstract void injectSearchClickHandler(search.SearchClickHandler searchClickHandler);

  public abstract void injectMainFragment(MainFragment mainFragment);

  public abstract void injectSearchFragment(SearchFragment searchFragment);

  public abstract void injectVideoFragment(VideoFragment videoFragment);

  /**
   * Like injectSearchClickHandler, this takes a click handler rather than a fragment.
   */
  public abstract void injectFollowClickHandler(follow.FollowClickHandler followClickHandler);

  public abstract void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment);

  /** Like the other fragments, the recommend page has no injected fields. */
  @Override
  public void injectRecommendFragment(RecommendFragment recommendFragment) {
  }
}
