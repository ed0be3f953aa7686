/*
 * Drives a TV home screen made of a leanback nav row above a ViewPager of pages, keeping both on
 * the same index through vm.selectedNav. The nav list from the view model fills the row adapter
 * and builds the pager. After that, selection changes from the row and page changes from the pager
 * both go through selectNav. selectNav updates vm.selectedNav, moves the pager and moves the title
 * styling to the selected item. A global focus listener reapplies that styling when focus leaves
 * the row. The top-bar buttons open other screens, and a back press on them returns focus to the
 * row.
 */
package top.evbetix.kk.modules.main

import adapter.NavPagerAdapter
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.base.PageConfig
import databinding.ActivityMainBinding
import font.applyBoldFont
import font.applyFocusedStyle
import font.applyNormalFont
import cc.i8k.www.R
import listener.UriChangeListener
import me.jessyan.autosize.utils.AutoSizeUtils
import presenter.NavPresenter
import top.evbetix.kk.model.main.model.NavModel
import top.evbetix.kk.modules.historycollection.HistoryCollectionActivity
import top.evbetix.kk.modules.main.vm.MainVm
import top.evbetix.kk.modules.main.widget.MainNavGridView
import top.evbetix.kk.modules.search.SearchActivity

class MainActivity : MainBaseActivity<MainVm, ActivityMainBinding>(), View.OnKeyListener,
    ViewTreeObserver.OnGlobalFocusChangeListener, View.OnClickListener,
    UriChangeListener {
    /**
     * The nav item whose styling selectNav clears before it styles the new selection. It stays
     * null until some selection finds a laid-out item.
     */
    private var focusedNavView: View? = null

    private val navAdapter = ArrayObjectAdapter(NavPresenter())
    /**
     * Skips null children and positions already recorded in vm.selectedNav, so only a real change
     * of row selection calls selectNav.
     */
    private val navScrollListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subPosition: Int
        ) {
            if (child != null && position != vm.selectedNav) {
                selectNav(position)
            }
        }
    }

    override fun getPageConfig(): PageConfig {
        return PageConfig(R.layout.main_activity)
    }

    override fun initData() {
        binding.mainNav.setFocusCallback(this)
        binding.topBarAppName.applyBoldFont()
        binding.topBarAppName.text = "极客TV"
        binding.mainNav.setItemSpacing(AutoSizeUtils.dp2px(this, 10f))
        // Each list delivered by the LiveData goes to the companion onNavListLoaded, which fills
        // navAdapter and builds the pager.
        vm.getNavs().observe(this) { onNavListLoaded(this, it) }

        val bridgeAdapter = ItemBridgeAdapter(navAdapter)
        binding.mainNav.adapter = bridgeAdapter

        // Focused row items zoom slightly; the false turns off the dimmer on unfocused items.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(bridgeAdapter, FocusHighlight.ZOOM_FACTOR_SMALL, false)
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        binding.pager.offscreenPageLimit = 3
        vm.bindNavigator(this)
        // Both listeners registered here are removed in onDestroy.
        window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener(this)
        binding.mainNav.addOnChildViewHolderSelectedListener(navScrollListener)
        binding.topBarSearchContainer.setOnKeyListener(this)
        binding.topBarHistoryContainer.setOnKeyListener(this)
        binding.topBarSearchContainer.setOnClickListener(this)
        binding.topBarHistoryContainer.setOnClickListener(this)
    }

    override fun onRetry() {
        vm.refresh()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_bar_history_container -> {
                val intent = Intent(this@MainActivity, HistoryCollectionActivity::class.java)
                intent.putExtra("SELECT_NAV_ID", 0)
                startActivity(intent)
            }

            R.id.top_bar_search_container -> startActivity(
                Intent(
                    this@MainActivity,
                    SearchActivity::class.java
                )
            )
        }
    }

    /**
     * A back key-down on either top-bar container moves focus to the nav row and consumes the
     * event. Any other key, action or view returns false, so default handling runs.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (v!!.id == R.id.top_bar_history_container || v.id == R.id.top_bar_search_container) {
                binding.mainNav.requestFocus()
                return true
            }
        }
        return false
    }

    override fun onUriChanged(uri: Uri?) {
        // A null uri becomes the string "null", which matches neither command. The hide branch
        // runs even when the title is already hidden, while the show branch runs only if the title
        // is not visible. Showing restores a 60dp top margin and a transparent background on the
        // row.
        val uriString = uri.toString()
        if ("uriHideTitle" == uriString) {
            binding.topBarTitle.visibility = View.GONE
            val lp = binding.mainNav.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = 0
            binding.mainNav.layoutParams = lp
            binding.mainNav.setBackgroundResource(R.drawable.bg_main_nav_scroll)
        } else if ("uriShowTitle" == uriString && (binding.topBarTitle.visibility != View.VISIBLE)) {
            binding.topBarTitle.visibility = View.VISIBLE
            val lp = binding.mainNav.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = AutoSizeUtils.dp2px(this, 60f)
            binding.mainNav.layoutParams = lp
            binding.mainNav.setBackgroundColor(
                ContextCompat.getColor(
                    this@MainActivity, android.R.color.transparent
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        window.decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        binding.mainNav.removeOnChildViewHolderSelectedListener(navScrollListener)
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // A focus change where either side is null, such as focus first arriving or being cleared,
        // leaves the styling alone.
        if (newFocus == null || oldFocus == null) {
            return
        }
        // A focused nav item drops the highlight; the nav item left behind when focus leaves the nav gets it back
        if (newFocus.id == R.id.nav_item_container && oldFocus.id == R.id.nav_item_container) {
            unhighlightNavItem(newFocus)
        } else if (newFocus.id == R.id.nav_item_container && oldFocus.id != R.id.nav_item_container) {
            unhighlightNavItem(newFocus)
        } else if (newFocus.id != R.id.nav_item_container && oldFocus.id == R.id.nav_item_container) {
            highlightNavItem(oldFocus)
        }
    }

    /**
     * Gives other code direct access to the nav row view from the binding.
     */
    val mainNav: MainNavGridView
        get() = binding.mainNav

    /**
     * Example: first call selectNav(2), with vm.selectedNav at 1 and item 1 laid out.
     * focusedNavView becomes item 1 and is unstyled. vm.selectedNav becomes 2 and the pager jumps
     * to page 2. focusedNavView becomes item 2, which is then styled.
     */
    fun selectNav(navId: Int) {
        // Before any selection, the item at position 1 is used as the previously focused item, and
        // only if it is laid out.
        if (focusedNavView == null) {
            binding.mainNav.findViewHolderForAdapterPosition(1)?.let {
                focusedNavView = it.itemView
            }
        }
        binding.mainNav.setSelectedPosition(navId)
        if (focusedNavView != null) {
            unhighlightNavItem(focusedNavView!!)
        }
        // When navId is already selected, the pager and focusedNavView stay as they are, and only
        // the styling below is reapplied.
        if (navId != vm.selectedNav) {
            // vm.selectedNav is updated before the pager moves, so the pager's onPageSelected sees
            // the position as current and does not call selectNav again.
            vm.selectedNav = navId
            if (binding.pager.currentItem != navId) {
                binding.pager.setCurrentItem(navId, false)
            }
            // The item is looked up by its adapter position; when it is not laid out, the highlight
            // is skipped.
            binding.mainNav.findViewHolderForAdapterPosition(navId)?.let {
                focusedNavView = it.itemView
            }
        }
        binding.mainNav.findViewHolderForAdapterPosition(navId)?.let {
            highlightNavItem(it.itemView)
        }
    }

    /**
     * Both views must exist in the item layout, or the non-null assertions throw. The title gets
     * the focused style from the two colors, and the underline appears.
     */
    private fun highlightNavItem(navItemView: View) {
        val title = navItemView.findViewById<TextView>(R.id.nav_item_title)!!
        val titleLine = navItemView.findViewById<View>(R.id.nav_item_title_line)!!
        title.applyFocusedStyle(R.color.secondary_primary_color, R.color.primary_color)
        title.invalidate()
        titleLine.visibility = View.VISIBLE
    }

    private fun setupPager(data: MutableList<NavModel>) {
        val pagerAdapter = NavPagerAdapter(this, supportFragmentManager)
        pagerAdapter.setData(data)
        binding.pager.adapter = pagerAdapter
        // Each call adds another listener to the same pager.
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (position != vm.selectedNav) {
                    // A page swipe goes through selectNav, so the row selection and styling follow
                    // the pager.
                    selectNav(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Reverses highlightNavItem: normal font and hidden underline, with the same requirement that
     * both views exist.
     */
    private fun unhighlightNavItem(navItemView: View) {
        val title = navItemView.findViewById<TextView>(R.id.nav_item_title)!!
        val titleLine = navItemView.findViewById<View>(R.id.nav_item_title_line)!!
        title.applyNormalFont()
        title.invalidate()
        titleLine.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun onNavListLoaded(activity: MainActivity, navs: List<NavModel>) {
            val copy = navs.toMutableList()
            activity.navAdapter.addAll(0, copy)
            activity.setupPager(copy)
            activity.binding.mainNav.setSelectedPosition(activity.vm.selectedNav)
            activity.binding.mainNav.requestFocus()
            activity.binding.pager.setCurrentItem(1, false)
        }
    }
}
