/*
 * Builds the login dialog's tabs with the dialog's own layout inflater and writes each String item
 * into the title view.
 */
package presenter

import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import cc.i8k.www.R
import ui.loginregister.LoginRegisterDialog

/** A tab of the login dialog: its title. */
class TabPresenter(private val dialog: LoginRegisterDialog) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(dialog.layoutInflater.inflate(R.layout.login_tab_item, parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // Items must be Strings; any other type fails the cast.
        viewHolder.view.findViewById<TextView>(R.id.title)!!.text = item as String
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
