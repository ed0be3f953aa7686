package appcontext;

import android.app.Application;

public final class AppContextProvision {
  public static Application provideApplication(AppContextModule module) {
    return module.application;
  }
}
