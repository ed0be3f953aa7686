/*
 * Component method the base activity calls to inject a HistoryCollectionActivity.
 */
package top.evbetix.kk.modules.historycollection;

public interface HistoryCollectionInjector {

    void injectHistoryCollectionActivity(HistoryCollectionActivity historyCollectionActivity);
}
