/*
 * Declares the single injection call for the settings activity.
 */
package top.evbetix.kk.modules.settings;

public interface SettingsInjector {

    void injectSettingsActivity(SettingsActivity settingsActivity);
}
