/*
 * Inflates nav_item for each row and binds the NavModel's name into its title TextView.
 */
package presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import cc.i8k.www.R
import top.evbetix.kk.model.main.model.NavModel

/** A nav item: its name with an underline that marks the selected page. */
class NavPresenter @JvmOverloads constructor(context: Context? = null) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.nav_item, parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // Items must be NavModel and the layout must hold nav_item_title, or the cast or the !!
        // throws.
        viewHolder.view.findViewById<TextView>(R.id.nav_item_title)!!.text = (item as NavModel).name
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
