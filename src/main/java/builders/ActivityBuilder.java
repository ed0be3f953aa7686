/*
 * Hilt builder for the activity component: it takes the activity, and build then returns a
 * BaseActivityComponent.
 */
package builders;

import android.app.Activity;

import components.BaseActivityComponent;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface ActivityBuilder extends ActivityComponentBuilder {
  @Override
  ActivityBuilder activity(Activity activity);

  @Override
  BaseActivityComponent build();
}
