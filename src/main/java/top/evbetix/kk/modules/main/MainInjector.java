/*
 * Declares the single injection call for the home activity.
 */
package top.evbetix.kk.modules.main;

public interface MainInjector {

    void injectMainActivity(MainActivity mainActivity);
}
