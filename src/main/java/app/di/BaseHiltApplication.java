/*
 * Holds the app's dependency component and injects the application into it at startup. The
 * anonymous supplier builds DaggerAppComponent around an ApplicationContextModule for this
 * application, and generatedComponent hands back the one componentManager keeps.
 */
package app.di;

import app.ui.base.BaseApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;

import top.evbetix.kk.app.MainApplication;

public abstract class BaseHiltApplication extends BaseApplication implements GeneratedComponentManager<Object> {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationModule(new ApplicationContextModule(BaseHiltApplication.this))
              .build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((ApplicationEntryPoint) componentManager.generatedComponent()).inject((MainApplication)this);
    // Injection runs first so the fields are set before the base onCreate runs; the cast throws
    // ClassCastException if a subclass is not a MainApplication.
    super.onCreate();
  }
}
