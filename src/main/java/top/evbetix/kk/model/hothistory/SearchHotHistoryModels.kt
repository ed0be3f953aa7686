package top.evbetix.kk.model.hothistory

/** The search history (newest first) and the server's hot keywords. */
data class SearchHistoryAndHotModel(val searchHistoryList: List<String>, val searchHotModel: SearchHotModel?)

/** The hot keywords, one comma separated string. */
data class SearchHotModel(val keys: String)

/**
 * History and hot keys both wrap a string but are separate types, so presenters can tell them
 * apart.
 */
data class SearchHistoryKeyModel(val key: String)

data class SearchHotKeyModel(val key: String)

/** Closes the history rows. */
class SearchHistoryFooterModel

/** Stands above the hot keywords when there is no history. */
class SearchHotEmptyHeaderModel

/** Closes the hot keyword rows. */
class SearchHotFooterModel
