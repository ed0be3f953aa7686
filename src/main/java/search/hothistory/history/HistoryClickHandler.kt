package search.hothistory.history

import android.view.View
import top.evbetix.kk.modules.search.SearchActivity

/** A search history keyword: its click searches it again, as a hot keyword does. */
class HistoryClickHandler(private val key: String) : View.OnClickListener {
    /**
     * The view's context must be a SearchActivity, or this throws. If searchPresenter() returns
     * null, nothing is searched.
     */
    override fun onClick(view: View) {
        (view.context as SearchActivity).searchPresenter()?.startSearchWith(key)
    }

    companion object {
        @JvmStatic
        fun onHistoryClick(handler: HistoryClickHandler, view: View) = handler.onClick(view)
    }
}
