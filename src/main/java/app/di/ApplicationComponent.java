/*
 * Lets Hilt's activity-retained manager get its builder from the application component.
 * retainedComponentBuilder forwards to the abstract getActivityRetainedComponentBuilder and
 * returns its RetainedBuilder under Hilt's builder type. The class also carries the app's entry
 * point and the fragment context flag provider.
 */
package app.di;

import app.fragment.compat.FragmentContextFixFlag;

import builders.RetainedBuilder;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

/** The application's component, as the Hilt managers look it up. */
public abstract class ApplicationComponent implements ApplicationEntryPoint,
    FragmentContextFixFlag.FlagProvider,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
  public abstract RetainedBuilder getActivityRetainedComponentBuilder();

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return getActivityRetainedComponentBuilder();
  }
}
