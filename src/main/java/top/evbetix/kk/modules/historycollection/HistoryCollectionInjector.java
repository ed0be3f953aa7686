package top.evbetix.kk.modules.historycollection;

public interface HistoryCollectionInjector {

    void inject(HistoryCollectionActivity historyCollectionActivity);
}
