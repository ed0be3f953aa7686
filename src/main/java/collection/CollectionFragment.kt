/*
 * Shows the user's favourites as a list fed by CollectionVm. initData binds the list adapter,
 * observes the list and asks the view model to load, and a retry loads again. The empty message
 * depends on the login state.
 */
package collection

import android.view.View
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.VideoListBinding
import app.ui.base.PageConfig
import cc.i8k.www.R
import hilt.BaseHiltFragment
import top.evbetix.kk.modules.historycollection.collection.vm.CollectionVm
import util.LoginUtil

/** The favourites page of HistoryCollectionActivity. */
class CollectionFragment : BaseHiltFragment<CollectionVm, VideoListBinding>() {
    private val rows = ArrayObjectAdapter(CollectionPresenter())

    override fun getPageConfig() = PageConfig(R.layout.collection_fragment)

    // The component has no inject method for this page; it injects nothing into pages.
    override fun inject() {}

    override fun initData() {
        bind.videoList.adapter = ItemBridgeAdapter(rows)
        viewModel.collectionList.observe(viewLifecycleOwner) {
            rows.setItems(it, null)
            // The empty text is chosen again each time the list changes: when logged in it says
            // the list is empty, and otherwise it asks the user to log in first.
            val empty = bind.root.findViewById<TextView>(R.id.collection_empty)!!
            empty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            empty.setText(if (LoginUtil.isLogin()) R.string.collection_empty else R.string.collection_login_first)
        }
        viewModel.load()
    }

    override fun onRetry() {
        viewModel.load()
    }
}
