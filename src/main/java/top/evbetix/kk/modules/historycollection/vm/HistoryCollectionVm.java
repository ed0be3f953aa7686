/*
 * Holds the index of the current history-collection tab.
 */
package top.evbetix.kk.modules.historycollection.vm;

import top.evbetix.kk.lib.base.BaseViewModel;

public final class HistoryCollectionVm
    extends BaseViewModel {

    /**
     * -1 means no tab chosen yet, so the first selectNav always applies.
     */
    private int selectedIndex = -1;

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }
}
