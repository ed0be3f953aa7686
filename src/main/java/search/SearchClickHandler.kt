package search

import android.view.View
import top.evbetix.kk.modules.search.SearchActivity

/** A search button: its click opens the search screen. */
class SearchClickHandler {
    companion object {
        @JvmStatic
        fun onSearchClick(handler: SearchClickHandler, view: View) {
            // The handler holds no state; only the clicked view's context is used.
            SearchActivity.SearchLauncher.start(view.context)
        }
    }
}
