/*
 * Builds a dialog pinned to the bottom of the screen, whose tab row drives a pager of three pages:
 * sections, players and rates. Each page is a leanback grid over an ArrayObjectAdapter that this
 * fragment owns. The fragment passes itself to those adapters as controller, so they reach the
 * view model, the app context and the row controller through it. A change of line reloads groups
 * and sections and moves the selection of both section grids. Episode and selection changes only
 * rebind every adapter in place. A cancel is forwarded to the callback from setDialogCallback,
 * which has to be set before the cancel for it to be heard.
 */
package playerdialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.SectionGridsBindingBase
import app.databinding.VideoDetailBottomBindingBase
import app.dorsavik.PlayerBottomController
import app.dorsavik.PlayerFullBottomControlDialog
import app.dorsavik.PlayerItemAdapter
import app.dorsavik.PlayerRateAdapter
import app.dorsavik.SectionAdapter
import app.dorsavik.SectionController
import app.dorsavik.SectionGroupAdapter
import cc.i8k.www.R
import top.evbetix.kk.modules.videodetail.VideoDetailActivity
import top.evbetix.kk.modules.videodetail.vm.VideoDetailVm

/**
 * The full-screen player's bottom controls: a tab row (sections, players, rates) over a pager with
 * a page for each. The section page holds the section groups over the sections. Back cancels it,
 * which the dialog callback hears.
 */
class PlayerDialogFragment(private val vm: VideoDetailVm, private val activity: VideoDetailActivity) :
    DialogFragment(), PlayerFullBottomControlDialog, PlayerBottomController, SectionController {

    /**
     * While null, a cancel goes no further than this fragment.
     */
    private var dialogCallback: DialogInterface? = null
    /**
     * These adapters outlive the views. onCreateView fills players and rates, and the line
     * observer replaces groups and sections.
     */
    private val groups = ArrayObjectAdapter(SectionGroupAdapter(this))
    private val sections = ArrayObjectAdapter(SectionAdapter(this, this))
    private val players = ArrayObjectAdapter(PlayerItemAdapter(this, this))
    private val rates = ArrayObjectAdapter(PlayerRateAdapter(this))

    fun setDialogCallback(callback: DialogInterface) {
        dialogCallback = callback
    }

    /**
     * Controller interface members: they expose the shared view model, the application context and
     * the detail activity as the row controller.
     */
    override fun viewModel() = vm

    override fun appContext(): Context = activity.applicationContext

    override fun rowController() = activity

    /**
     * Inflates the bar and the section page separately; the section page becomes the pager's first
     * page, not a child of the bar.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<VideoDetailBottomBindingBase>(
            inflater, R.layout.video_detail_full_player_bottom_control_bar, container, false
        )
        val sectionPage = DataBindingUtil.inflate<SectionGridsBindingBase>(
            inflater, R.layout.video_detail_full_player_bottom_control_bar_sections, container, false
        )
        sectionPage.sectionGroupGrid.adapter = ItemBridgeAdapter(groups)
        sectionPage.sectionGrid.adapter = ItemBridgeAdapter(sections)
        // addAll at index 0 inserts the whole list at the front of the adapter.
        players.addAll(0, vm.playInfo().urlList())
        rates.addAll(0, vm.rates)
        // Page order must match the tab titles below, because the tab position is used directly as
        // the pager index. The players and rates grids open on the current player and the current
        // rate.
        val pages = listOf(sectionPage.root, grid(players, vm.state().playerIndex()), grid(rates, vm.state().rateIndex()))

        // The !! makes a layout without this pager fail at once with an exception.
        val pager = binding.contentLayout.findViewById<ViewPager>(R.id.content_view_page)!!
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            // Each page's key object is its view, so identity comparison is enough.
            override fun isViewFromObject(view: View, item: Any) = view === item

            // Adds the stored view to the pager and returns that same view as the page key.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                pages[position].also { container.addView(it) }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        // With the limit equal to the page count (3), all pages stay attached, so each grid keeps
        // its selection across tab switches.
        pager.offscreenPageLimit = pages.size
        val tabs = binding.contentLayout.findViewById<HorizontalGridView>(R.id.control_bar_tab)!!
        tabs.adapter = ItemBridgeAdapter(ArrayObjectAdapter(TabPresenter()).apply {
            addAll(0, listOf(R.string.video_detail_sections, R.string.video_detail_players, R.string.video_detail_rates).map { getString(it) })
        })
        // Selecting a tab moves the pager to the same position: 0 to sections, 1 to players, 2 to
        // rates.
        tabs.addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subPosition: Int) {
                pager.currentItem = position
            }
        })

        // The section page shows the sections of the player the choosers show, and follows the picks.
        vm.lineIndexLiveData().observe(viewLifecycleOwner) {
            // setItems with a null differ replaces the whole list instead of diffing it.
            groups.setItems(vm.sectionGroups(), null)
            sections.setItems(vm.sections(), null)
            // The players keep their items but are rebound, since the current line changed.
            players.notifyArrayItemRangeChanged(0, players.size())
            sectionPage.sectionGroupGrid.selectedPosition = vm.state().selectedSectionGroupIndex()
            // sectionIndex can be negative, for example -1; coerceAtLeast(0) then selects the
            // first section.
            sectionPage.sectionGrid.selectedPosition = vm.state().sectionIndex().coerceAtLeast(0)
        }
        // These changes leave the lists as they are and only rebind every item.
        vm.episodeIndexLiveData().observe(viewLifecycleOwner) { refresh() }
        vm.selectionChanged.observe(viewLifecycleOwner) { refresh() }
        // Each scroll request from the view model becomes the section grid's selected position.
        vm.sectionScroll.observe(viewLifecycleOwner) { sectionPage.sectionGrid.selectedPosition = it }
        return binding.root
    }

    /**
     * A bare horizontal grid for one flat list page, with the current item preselected.
     */
    private fun grid(items: ObjectAdapter, selected: Int) = HorizontalGridView(requireContext()).apply {
        adapter = ItemBridgeAdapter(items)
        selectedPosition = selected
    }

    /**
     * Rebinds every item of all four adapters; for example, 12 sections give
     * notifyArrayItemRangeChanged(0, 12).
     */
    private fun refresh() {
        for (adapter in listOf(groups, sections, players, rates)) {
            adapter.notifyArrayItemRangeChanged(0, adapter.size())
        }
    }

    /**
     * Pins the dialog window to the bottom edge, at full width and the height of its content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Only a cancel reaches the callback; a plain dismiss does not go through here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialogCallback?.cancel()
    }

    /** A tab's title. */
    private class TabPresenter : Presenter() {
        /**
         * The tab item layout's root must be a TextView, for the cast in onBindViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.video_detail_full_player_bottom_control_bar_tab_item, parent, false)
        )

        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
            (viewHolder.view as TextView).text = item as String
        }

        /**
         * There is no per-item state to release.
         */
        override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        }
    }
}
