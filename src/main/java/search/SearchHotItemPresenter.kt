/*
 * Shows one hot search keyword in a leanback row: onCreateViewHolder inflates the item layout and
 * caches its key text view and clickable container, then onBindViewHolder fills in the keyword and
 * adds a click that asks the activity's search presenter to search with it. Items that are not
 * SearchHotKeyModel are left unbound.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import cc.i8k.www.R
import top.evbetix.kk.model.hothistory.SearchHotKeyModel
import top.evbetix.kk.modules.search.SearchActivity

class SearchHotItemPresenter(private val searchActivity: SearchActivity) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.search_hot_item, parent, false)
        return SearchHotItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        if (item is SearchHotKeyModel) {
            viewHolder as SearchHotItemViewHolder
            viewHolder.apply {
                keyName.text = item.key
                container.setOnClickListener {
                    // Because of ?., the click does nothing if searchPresenter() returns null when
                    // the click happens.
                    searchActivity.searchPresenter()?.startSearchWith(item.key)
                }
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
    }

    class SearchHotItemViewHolder(view: View) : Presenter.ViewHolder(view) {
        val keyName: TextView = view.findViewById(R.id.key_name)!!
        val container: View = view.findViewById(R.id.nav_item_container)!!
    }
}
