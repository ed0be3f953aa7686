package top.evbetix.kk.model.keyboard

/** One key of the search keyboard: the character it types. */
data class SearchKeyboardKeyItemModel(val key: String)
