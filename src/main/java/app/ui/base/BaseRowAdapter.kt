package app.ui.base

import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter

/**
 * Base of the app's row presenters: a ListRowPresenter with the given focus zoom factor whose
 * subclasses set up each row once it is bound.
 */
open class BaseRowAdapter(focusZoomFactor: Int) : ListRowPresenter(focusZoomFactor) {
    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(holder, item)
        // Runs after the list row is bound, so subclasses see the row's adapter and views already
        // in place.
        onBindRowViewHolder(holder)
    }

    protected open fun onBindRowViewHolder(holder: RowPresenter.ViewHolder) {}
}
