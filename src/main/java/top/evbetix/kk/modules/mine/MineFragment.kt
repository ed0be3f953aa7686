package top.evbetix.kk.modules.mine

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.lifecycle.ViewModelProvider
import app.databinding.MineFragmentBinding
import app.mine.more.MineMoreListRowPresenter
import app.mine.settings.MineSettingsAdapter
import app.mine.user.MineUserInfoPresenter
import app.mine.version.MineVersionAdapter
import app.ui.base.BaseFragment
import app.ui.base.PageConfig
import cc.i8k.www.R
import kotlinx.coroutines.cancel
import top.evbetix.kk.modules.mine.vm.MineVm

/** The mine page of the home pager: the user card, the settings row, "check for update" and the version row. */
class MineFragment : BaseFragment<MineVm, MineFragmentBinding>() {
    private val userInfoPresenter = MineUserInfoPresenter()
    /**
     * This is lazy because the more row needs the activity, which exists only after attach. mapOf
     * keeps insertion order, and that order is the row order.
     */
    private val rowPresenters: Map<String, Presenter> by lazy {
        mapOf(
            "user" to userInfoPresenter,
            "settings" to MineSettingsAdapter(),
            "more" to MineMoreListRowPresenter(requireActivity()),
            "version" to MineVersionAdapter()
        )
    }

    override fun getPageConfig() = PageConfig(R.layout.mine_fragment)

    // The view model comes from the host activity's factory, which reaches the app's component.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun initData() {
        val rows = ArrayObjectAdapter(object : PresenterSelector() {
            // Each row item is its key. getValue throws for a key the map does not hold.
            override fun getPresenter(item: Any?) = rowPresenters.getValue(item as String)
        })
        rows.addAll(0, rowPresenters.keys)
        bind.mineGrid.adapter = ItemBridgeAdapter(rows)
        // User info is fetched again each time the page binds. The view model skips this while
        // logged out.
        viewModel.refreshUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the card's login and logout listeners.
        userInfoPresenter.cancel()
    }
}
