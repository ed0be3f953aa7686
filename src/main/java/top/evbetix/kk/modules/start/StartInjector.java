/*
 * Declares the single injection call for the start advert activity.
 */
package top.evbetix.kk.modules.start;

public interface StartInjector {

    void injectStartAdvertActivity(StartAdvertActivity startAdvertActivity);
}
