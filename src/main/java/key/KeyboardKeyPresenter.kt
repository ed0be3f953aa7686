/*
 * Draws each key as the inflated TextView showing the key's text. On click, it passes that text to
 * the keyboard presenter's appendText with false.
 */
package key

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import app.search.keyboard.SearchKeyboardPresenter
import cc.i8k.www.R
import top.evbetix.kk.model.keyboard.SearchKeyboardKeyItemModel
import top.evbetix.kk.modules.search.SearchActivity

/** One key of the search keyboard; its click appends the key's character to the input. */
class KeyboardKeyPresenter(activity: SearchActivity, private val keyboard: SearchKeyboardPresenter) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_keyboard_key_item, parent, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // Any item that is not a SearchKeyboardKeyItemModel fails here with ClassCastException,
        // and the root of the item layout must itself be a TextView.
        val key = (item as SearchKeyboardKeyItemModel).key
        (viewHolder.view as TextView).text = key
        viewHolder.view.setOnClickListener { keyboard.appendText(key, false) }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
