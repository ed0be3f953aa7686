/*
 * Lists the watch history from HistoryVm in a grid. initData binds the adapter, observes the list,
 * loads it, and starts HistoryInitEventAction in the view's lifecycle scope. A click on an item
 * opens its video, and MENU asks the view model to remove it. The empty view shows exactly when
 * the list is empty.
 */
package history

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter
import androidx.lifecycle.lifecycleScope
import app.databinding.VideoGridBinding
import app.di.FragmentEntryPoint
import app.history.HistoryInitEventAction
import app.ui.base.PageConfig
import cc.i8k.www.R
import hilt.BaseHiltFragment
import kotlinx.coroutines.launch
import top.evbetix.kk.model.history.HistoryEntity
import top.evbetix.kk.modules.historycollection.history.vm.HistoryVm
import top.evbetix.kk.modules.videodetail.VideoDetailActivity

/** The watch history page of HistoryCollectionActivity: a click opens the video, MENU removes it. */
class HistoryFragment : BaseHiltFragment<HistoryVm, VideoGridBinding>() {
    private val rows = ArrayObjectAdapter(HistoryItemPresenter())

    override fun getPageConfig() = PageConfig(R.layout.history_fragment)

    /**
     * Injection goes through the component cast to FragmentEntryPoint; the cast throws
     * ClassCastException if the component does not implement it.
     */
    override fun inject() {
        (generatedComponent() as FragmentEntryPoint).injectHistoryFragment(this)
    }

    override fun initData() {
        bind.videoGrid.adapter = ItemBridgeAdapter(rows)
        viewModel.historyList.observe(viewLifecycleOwner) {
            // setItems with a null diff callback replaces the whole list, so each change redraws
            // every item.
            rows.setItems(it, null)
            bind.root.findViewById<View>(R.id.history_empty)!!.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.load()
        // After each login change the page reloads from the store in use.
        viewLifecycleOwner.lifecycleScope.launch { HistoryInitEventAction(this@HistoryFragment)() }
    }

    override fun onRetry() {
        viewModel.load()
    }

    inner class HistoryItemPresenter : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.history_item, parent, false))

        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
            val history = item as HistoryEntity
            viewHolder.view.findViewById<TextView>(R.id.history_item_name)!!.text = history.vod_name
            viewHolder.view.findViewById<TextView>(R.id.history_item_section)!!.text = history.video_section_name
            viewHolder.view.setOnClickListener { VideoDetailActivity.VideoDetailLauncher.start(it.context, history.vod_id) }
            // Only the MENU key going down removes the item and consumes the event. Its release
            // and every other key return false, so focus moves and clicks still work.
            viewHolder.view.setOnKeyListener { _, keyCode, event ->
                val remove = keyCode == KeyEvent.KEYCODE_MENU && event.action == KeyEvent.ACTION_DOWN
                if (remove) viewModel.remove(history)
                remove
            }
        }

        /**
         * Nothing is unbound here; the listeners are replaced on the next bind.
         */
        override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
    }
}
