/*
 * Turns a set of view model class names into a FactoryHolder. Each name is loaded as a class and
 * put in a map with the value true, and the map and the builder go to Hilt's internal factory
 * factory.
 */
package viewmodelfactory;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import builders.ViewModelBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class FactoryHolderCreator {
  /** The keys are view model class names; the factory builds those through the component. */
  public static ViewModelFactories.FactoryHolder create(Application application, Set<String> keys,
      ViewModelBuilder builder) {
    Map<Class<?>, Boolean> classes = new HashMap<>();
    for (String key : keys) {
      // A name with no matching class throws IllegalStateException here, and duplicate names
      // collapse into one key.
      classes.put(ViewModelKeys.load(key), true);
    }
    return new ViewModelFactories.FactoryHolder(
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(classes, builder));
  }
}
