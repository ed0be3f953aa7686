/*
 * Inflates mine_more_item for each item of the row and wires its check_update view. A click starts
 * the update check as a coroutine in the activity's lifecycle scope, so the check is cancelled
 * when the activity is destroyed.
 */
package app.mine.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.Presenter
import androidx.lifecycle.lifecycleScope
import cc.i8k.www.R
import kotlinx.coroutines.launch

/** The mine page's "more" row: "check for update" runs the update check. */
class MineMoreListRowPresenter(val activity: FragmentActivity) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mine_more_item, parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // The !! throws if the inflated layout has no check_update view; the bound item itself is
        // ignored.
        viewHolder.view.findViewById<ViewGroup>(R.id.check_update)!!.setOnClickListener {
            activity.lifecycleScope.launch { MineUpdateCheckCoroutine(this@MineMoreListRowPresenter).run() }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
