package viewmodelfactory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** The component's view model factory, as the activities and fragments reach it. */
public final class ViewModelFactories {
  /** Holds the factory that knows the component's view model keys. */
  public static final class FactoryHolder {
    /**
     * Package-private: only the entry points here read it.
     */
    final DefaultViewModelFactories.InternalFactoryFactory factory;

    FactoryHolder(DefaultViewModelFactories.InternalFactoryFactory factory) {
      this.factory = factory;
    }
  }

  public interface ActivityFactoryEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {
    FactoryHolder getFactoryHolder();

    /**
     * Hilt's factory lookup for activities is answered from the one holder, so activities and
     * fragments share the same key set.
     */
    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return getFactoryHolder().factory;
    }
  }

  public interface FragmentFactoryEntryPoint extends DefaultViewModelFactories.FragmentEntryPoint {
    FactoryHolder getFactoryHolder();

    /**
     * Same holder as for activities, so a fragment sees the same view model classes.
     */
    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return getFactoryHolder().factory;
    }
  }
}
