/*
 * Hilt builder for the fragment component: fragment(...) takes the fragment and returns this
 * builder, and build then yields a BaseFragmentComponent.
 */
package builders;

import androidx.fragment.app.Fragment;

import components.BaseFragmentComponent;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface FragmentBuilder extends FragmentComponentBuilder {
  @Override
  FragmentBuilder fragment(Fragment fragment);

  @Override
  BaseFragmentComponent build();
}
