package search.hothistory.footer

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import search.SearchHotEmptyPresenter
import search.SearchHotFooterPresenter
import search.SearchHotRowAdapter
import top.evbetix.kk.model.hothistory.SearchHotEmptyHeaderModel
import top.evbetix.kk.modules.search.SearchActivity

/**
 * Picks the presenter of each entry of the hot and history grid: the keyword rows, the stand-in
 * header above the hot keywords, and the footers of both blocks.
 */
class SearchHistoryFooterPresenter(activity: SearchActivity) : PresenterSelector() {
    private val rowPresenter = SearchHotRowAdapter(activity)
    private val emptyHeaderPresenter = SearchHotEmptyPresenter()
    private val footerPresenter = SearchHotFooterPresenter()

    /**
     * ListRow is checked first. Every other item, including both footer models, gets the footer
     * presenter.
     */
    override fun getPresenter(item: Any?): Presenter = when (item) {
        is ListRow -> rowPresenter
        is SearchHotEmptyHeaderModel -> emptyHeaderPresenter
        else -> footerPresenter
    }

    /**
     * Lists every presenter the selector can return, so the adapter knows each view type in
     * advance.
     */
    override fun getPresenters(): Array<Presenter> = arrayOf(rowPresenter, emptyHeaderPresenter, footerPresenter)
}
