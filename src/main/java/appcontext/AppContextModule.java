package appcontext;

import android.app.Application;

/** Module that hands the application to the component. */
public final class AppContextModule {
  final Application application;

  public AppContextModule(Application application) {
    this.application = application;
  }
}
