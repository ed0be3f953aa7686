/*
 * Declares the single injection call for the search activity.
 */
package top.evbetix.kk.modules.search;

public interface SearchInjector {

    void injectSearchActivity(SearchActivity searchActivity);
}
