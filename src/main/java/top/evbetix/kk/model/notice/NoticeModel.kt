package top.evbetix.kk.model.notice

/** A notice from the server; content_empty 1: it has no detail page. */
data class NoticeModel(val id: Int, val title: String, val intro: String, val content_empty: Int = 0)
