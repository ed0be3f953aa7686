/*
 * Shows a video's detail as a vertical list of six rows, each item paired with its presenter. It
 * rebuilds or refreshes them as the view model publishes the detail, the selected line, the
 * episode, the recommendations and errors. The rows are created on the first loaded detail and
 * only rebound on later loads, which follow a retry or a login. Playback starts once
 * setPlayerPresenter is first called, and from then on full screen hands the key handling to the
 * player.
 */
package top.evbetix.kk.modules.videodetail

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.lifecycle.lifecycleScope
import app.databinding.VideoDetailContentBindingBase
import app.dialog.AlertDialogFragment
import app.dorsavik.PlayerFullBottomControlDialog
import app.dorsavik.SectionAdapter
import app.dorsavik.SectionController
import app.dorsavik.SectionGroupAdapter
import app.ui.base.PageConfig
import cc.i8k.www.R
import event.LoginEventBus
import hilt.BaseHiltActivity
import kotlinx.coroutines.launch
import player.VideoDetailPlayerColumnPresenter
import top.evbetix.kk.model.videodetailnormal.VideoRecommendDataModel
import top.evbetix.kk.modules.videodetail.normal.presenter.sectionGroup.VideoDetailSectionGroupListRowPresenter
import top.evbetix.kk.modules.videodetail.vm.VideoDetailVm
import ui.videodetail.desc.VideoDetailDescPresenter
import ui.videodetail.recommend.VideoRecommendPresenter
import videodetail.playeraction.PlayerRightActionPresenter

/**
 * Video detail: rows of the player column, the right actions, the section groups, the sections,
 * the description and the recommendations. In full screen the D-pad drives the player: left and
 * right seek, center pauses, down (or menu) opens the bottom controls, back leaves.
 */
class VideoDetailActivity : BaseHiltActivity<VideoDetailVm, VideoDetailContentBindingBase>(),
    PlayerFullBottomControlDialog, SectionController {

    /**
     * Null until setPlayerPresenter runs; until then keys pass through untouched.
     */
    private var playerPresenter: VideoDetailPlayerColumnPresenter? = null
    private var rightActionPresenter: PlayerRightActionPresenter? = null
    /**
     * rowItems and rowPresenters run in parallel: the presenter for a row item sits at the same
     * index. The selector finds it through indexOf, which compares with equals, so each row item
     * must differ from the others.
     */
    private val rowItems = mutableListOf<Any>()
    private val rowPresenters = mutableListOf<Presenter>()
    private val rowAdapter = ArrayObjectAdapter(object : PresenterSelector() {
        override fun getPresenter(item: Any?) = rowPresenters[rowItems.indexOf(item)]
    })
    /**
     * The three list adapters stay the same objects across reloads and only their contents change,
     * so the rows holding them need no new adapter.
     */
    private val groups = ArrayObjectAdapter(SectionGroupAdapter(this))
    private val sections = ArrayObjectAdapter(SectionAdapter(this, this))
    private val recommends = ArrayObjectAdapter(VideoRecommendPresenter())

    override fun inject() {
        (generatedComponent() as VideoDetailInjector).injectVideoDetailActivity(this)
    }

    override fun getPageConfig() = PageConfig(R.layout.video_detail_activity)

    override fun initData() {
        // A missing extra gives id 0; onRetry reads the extra the same way.
        val id = intent.getIntExtra("id", 0)
        binding.videoContentContainer.adapter = ItemBridgeAdapter(rowAdapter)
        vm.detailLoaded.observe(this) { onDetailLoaded() }
        vm.recommends.observe(this) { recommends.setItems(it, null) }
        // Each new preparation puts the player column back into a loading state with a fresh
        // title.
        vm.preparing.observe(this) {
            playerPresenter?.reset()
            playerPresenter?.showLoading()
            playerPresenter?.refreshTitle()
        }
        vm.lineIndexLiveData().observe(this) {
            groups.setItems(vm.sectionGroups(), null)
            sections.setItems(vm.sections(), null)
        }
        vm.episodeIndexLiveData().observe(this) { refreshChoosers() }
        vm.selectionChanged.observe(this) { refreshChoosers() }
        // Ignored while the sections row is off screen, since rowGrid then gives null.
        vm.sectionScroll.observe(this) { rowGrid(sections)?.selectedPosition = it }
        vm.errorReport.observe(this) {
            AlertDialogFragment.AlertDialogFactory.show(AlertDialogFragment.Companion, this, it, true, "确定", "", null, null, 0)
        }
        // After a login the detail loads again: what playing needs may have changed.
        lifecycleScope.launch { LoginEventBus.loginFlow().collect { vm.load(id) } }
        vm.load(id)
    }

    override fun onRetry() {
        vm.load(intent.getIntExtra("id", 0))
    }

    /**
     * Only the first loaded detail adds the rows; later ones rebind every existing row, so
     * presenters and adapters are reused.
     */
    private fun onDetailLoaded() {
        if (rowItems.isNotEmpty()) {
            rowAdapter.notifyArrayItemRangeChanged(0, rowAdapter.size())
            return
        }
        addRow("player", VideoDetailPlayerColumnPresenter(this))
        addRow("actions", PlayerRightActionPresenter(this))
        addRow(groups, VideoDetailSectionGroupListRowPresenter())
        addRow(sections, VideoDetailSectionGroupListRowPresenter())
        addRow("description", VideoDetailDescPresenter(this))
        // Only views whose presenter is VideoRecommendPresenter get the click handler. It reads
        // the holder's item at click time, so a rebound view opens the video it currently shows.
        addRow(recommends, VideoDetailSectionGroupListRowPresenter(object : ItemBridgeAdapter.AdapterListener() {
            override fun onCreate(viewHolder: ItemBridgeAdapter.ViewHolder) {
                // A recommendation opens its own detail.
                if (viewHolder.presenter is VideoRecommendPresenter) {
                    viewHolder.itemView.setOnClickListener {
                        VideoDetailLauncher.start(this@VideoDetailActivity, (viewHolder.item as VideoRecommendDataModel).vod_id)
                    }
                }
            }
        }))
    }

    /**
     * Fills the parallel lists before the adapter, so the selector can find the item as soon as
     * the adapter asks for its presenter.
     */
    private fun addRow(item: Any, presenter: Presenter) {
        rowItems.add(item)
        rowPresenters.add(presenter)
        rowAdapter.add(item)
    }

    /** The grid of the row that shows these items, while it is on screen. */
    private fun rowGrid(items: Any) =
        binding.videoContentContainer.findViewHolderForAdapterPosition(rowItems.indexOf(items))?.itemView as? HorizontalGridView

    /**
     * Rebinds every item of both rows without replacing any of them.
     */
    private fun refreshChoosers() {
        groups.notifyArrayItemRangeChanged(0, groups.size())
        sections.notifyArrayItemRangeChanged(0, sections.size())
    }

    override fun viewModel() = vm

    override fun appContext(): Context = applicationContext

    override fun rowController() = this

    /** The rows of the page; the section groups are the third. */
    fun rowAdapter(): ArrayObjectAdapter? = rowAdapter

    fun sectionAdapter() = sections

    /** The player column, once bound: the place to resume starts playing then. */
    fun setPlayerPresenter(presenter: VideoDetailPlayerColumnPresenter) {
        // Only the first call starts playback; a later call only replaces the reference.
        val first = playerPresenter == null
        playerPresenter = presenter
        if (first) {
            vm.startPlaying()
        }
    }

    fun registerPresenter(presenter: PlayerRightActionPresenter) {
        rightActionPresenter = presenter
    }

    fun playerMenu() = rightActionPresenter

    fun toggleFullScreen() {
        val presenter = playerPresenter ?: return
        if (presenter.isFullScreen) presenter.exitFullScreen() else presenter.enterFullScreen()
    }

    /**
     * Outside full screen, and for keys not listed below, the activity's normal handling applies.
     * Handled keys are consumed on both down and up, so neither half reaches the views, and most
     * of them act on the up event.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val presenter = playerPresenter
        if (presenter == null || !presenter.isFullScreen) {
            return super.dispatchKeyEvent(event)
        }
        val up = event.action == KeyEvent.ACTION_UP
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (up) {
                // While the presenter is busy, back dismisses its controls instead of leaving full
                // screen.
                if (presenter.isBusy) presenter.dismissControls() else presenter.exitFullScreen()
            }
            return true
        }
        // While an error or the login view shows, the keys go to its buttons.
        if (presenter.isErrorShown || presenter.isNoPermissionShown) {
            return super.dispatchKeyEvent(event)
        }
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (up) {
                    presenter.scheduleResume()
                } else {
                    // Each down event seeks one step, and a held key repeats down events, so three
                    // repeats move three steps; the release calls scheduleResume.
                    presenter.seekBy(if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) -SEEK_STEP else SEEK_STEP)
                }
            }
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> if (up) presenter.togglePause()
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_MENU -> if (up) presenter.showDialog()
            else -> return super.dispatchKeyEvent(event)
        }
        return true
    }

    /**
     * A pause that is not a finish leaves the player as it is.
     */
    override fun onPause() {
        super.onPause()
        // Leaving the page: released while its bottom controls can still be dismissed.
        if (isFinishing) {
            playerPresenter?.release()
        }
    }

    object VideoDetailLauncher {
        @JvmStatic
        fun start(context: Context, id: Int) {
            context.startActivity(Intent(context, VideoDetailActivity::class.java).putExtra("id", id))
        }
    }

    companion object {
        /**
         * The amount passed to seekBy for each left or right down event.
         */
        const val SEEK_STEP = 10_000L
    }
}
