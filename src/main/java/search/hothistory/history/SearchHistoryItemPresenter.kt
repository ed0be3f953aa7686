/*
 * Shows one search history keyword as a clickable text view in a leanback row; binding sets the
 * text and attaches a new HistoryClickHandler that carries the keyword, and items that are not
 * SearchHistoryKeyModel are skipped.
 */
package search.hothistory.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import cc.i8k.www.R
import top.evbetix.kk.model.hothistory.SearchHistoryKeyModel

class SearchHistoryItemPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.search_history_item, parent, false)
        return SearchHistoryItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        if (item is SearchHistoryKeyModel) {
            viewHolder as SearchHistoryItemViewHolder
            viewHolder.keyName.text = item.key
            // The listener sits on the text view itself and is replaced on each bind, so a
            // recycled view acts on the key it was last bound with.
            viewHolder.keyName.setOnClickListener(HistoryClickHandler(item.key))
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
    }

    class SearchHistoryItemViewHolder(view: View) : Presenter.ViewHolder(view) {
        val keyName: TextView = view.findViewById(R.id.key_name)!!
    }
}
