package app.di;

import top.evbetix.kk.app.MainApplication;

/** Injection entry for {@link MainApplication}. */
public interface ApplicationEntryPoint {
  /**
   * Called once from BaseHiltApplication.onCreate, before super.onCreate().
   */
  void inject(MainApplication mainApplication);
}
