/*
 * Adapts the retained component to the method names Hilt's managers call. activityComponentBuilder
 * and getActivityRetainedLifecycle each forward to an abstract method that a concrete subclass
 * supplies, so the subclass works with the app's own builder type.
 */
package app.di;

import builders.ActivityBuilder;

import components.BaseRetainedComponent;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

/** Lives as long as the activity across configuration changes; builds the activity components. */
public abstract class ActivityRetainedComponent implements BaseRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  /**
   * Returns the app's ActivityBuilder; activityComponentBuilder hands the same object out under
   * Hilt's ActivityComponentBuilder type.
   */
  public abstract ActivityBuilder activityBuilder();

  public abstract ActivityRetainedLifecycle retainedLifecycle();

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return activityBuilder();
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return retainedLifecycle();
  }
}
