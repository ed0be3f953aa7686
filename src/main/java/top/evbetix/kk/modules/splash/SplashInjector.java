/*
 * Declares the single injection call for the splash activity.
 */
package top.evbetix.kk.modules.splash;

public interface SplashInjector {

    void injectSplashActivity(SplashActivity splashActivity);
}
