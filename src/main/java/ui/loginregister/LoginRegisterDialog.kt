/*
 * Shows a right-side dialog with two tabs, account-password login and new-user registration, each
 * backed by a page of a ViewPager. The HorizontalGridView of tabs and the pager are kept in step
 * both ways: a tab selection moves the pager, and a page change selects the matching tab and
 * focuses the grid. selectedPosition and selectedTabView hold the current tab, and both the
 * selection listener and the public selectTabView write to them. A login-state flow collected in
 * lifecycleScope dismisses the dialog once the state becomes LOGIN.
 */
package ui.loginregister

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cc.i8k.www.R

import dialog.RightDialogFragment

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

import adapter.LoginPagerAdapter

import event.LoginEventBus
import event.LoginState

import presenter.TabPresenter

import util.FontHelper

import widget.TabViewUtil

class LoginRegisterDialog : RightDialogFragment() {

    /**
     * Index of the tab currently shown; it starts at 0 so the login tab and the first page match
     * when the dialog opens. Both listeners compare incoming positions with it so they do not keep
     * re-triggering each other.
     */
    var selectedPosition: Int = 0
    lateinit var tabLayout: HorizontalGridView
    lateinit var loginViewPager: ViewPager
    /**
     * Cached view of the selected tab, kept so its style can be cleared when another tab is
     * chosen; null until the first lookup or a selectTabView call.
     */
    var selectedTabView: View? = null // 记录选中的标签视图
    /**
     * Tab titles for the grid, rendered by TabPresenter; filled in setupView before the grid's
     * adapter is attached.
     */
    private val tabItems = ArrayObjectAdapter(TabPresenter(this))
    /**
     * Runs when the grid's selected child changes; null holders and reselection of the current tab
     * are ignored.
     */
    private val tabSelectedListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView?,
            holder: RecyclerView.ViewHolder?,
            position: Int,
            subPosition: Int
        ) {
            if (holder != null && position != selectedPosition) {
                if (selectedTabView == null) {
                    // Looked up lazily, because no view may have been cached yet for the initial
                    // tab.
                    selectedTabView = TabViewUtil.findTabView(tabLayout, selectedPosition)
                }
                // 恢复之前选中项的样式
                selectedTabView?.let {
                    // 去掉之前选中项的背景
                    it.findViewById<View>(R.id.nav_item_container)!!
                        .setBackgroundResource(android.R.color.transparent)
                    unhighlightTitle(it)
                }
                if (position == selectedPosition) {
                    return
                }
                // Updated before the pager moves, so the pager's onPageSelected sees the same
                // position and does not reselect the grid in return.
                selectedPosition = position
                loginViewPager.setCurrentItem(position, true)
                // 记录新的选中项的视图并应用样式
                selectedTabView = TabViewUtil.findTabView(tabLayout, position)
                val newSelectedView = TabViewUtil.findTabView(tabLayout, position)
                newSelectedView.setBackgroundResource(R.drawable.bg_focus_login_header_select_shape)
                highlightTitle(newSelectedView)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.login_register_dialog
    }

    override fun setupView(
        activity: FragmentActivity,
        view: View
    ) {
        tabLayout = view.findViewById<HorizontalGridView>(R.id.nav)!!
        loginViewPager = view.findViewById<ViewPager>(R.id.content_page)!!
        // Keeps up to two pages on each side of the current one alive, so with two tabs both pages
        // stay created while switching.
        loginViewPager.setOffscreenPageLimit(2)
        // 适配器
        loginViewPager.setAdapter(LoginPagerAdapter(childFragmentManager, this))
        // 添加标签项
        val bridgeAdapter = ItemBridgeAdapter(tabItems)
        tabItems.add("账号密码登录")
        tabItems.add("注册新用户")
        tabLayout.setAdapter(bridgeAdapter)
        tabLayout.addOnChildViewHolderSelectedListener(tabSelectedListener)
        // 添加标签和 ViewPager 联动
        loginViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // ignore
            }

            // Fires on a swipe or a setCurrentItem call. For example, swiping from page 0 to 1
            // sets the grid to 1, and the grid's listener then sets selectedPosition to 1. A pager
            // move started by the tab listener arrives with the position already equal and is
            // skipped.
            override fun onPageSelected(position: Int) {
                if (position != selectedPosition) {
                    tabLayout.setSelectedPosition(position)
                    tabLayout.requestFocus()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // ignore
            }

        })
        // 状态监听
        lifecycleScope.launch {
            // Collection is tied to the dialog's lifecycleScope, so it stops when that scope is
            // cancelled.
            LoginEventBus.getLoginStateFlow()
                .collect(LoginStateCollector(this@LoginRegisterDialog))
        }
    }

    /**
     * 425 dp, converted to pixels for the current screen through AutoSizeUtils.
     */
    override fun getDialogWidth(): Int {
        return AutoSizeUtils.dp2px(requireContext(), 425f)
    }

    /**
     * 设置选中的标签
     */
    fun selectTabView(navItemContainer: View) {
        // Marks the given tab view as selected without changing selectedPosition or the pager
        // page.
        selectedTabView = navItemContainer
        // 应用选中样式
        navItemContainer.setBackgroundResource(R.drawable.bg_focus_login_header_select_shape)
        highlightTitle(navItemContainer)
    }

    /**
     * 选择注册新用户
     */
    fun selectSecondTab() {
        // 选中注册新用户
        val registerView = tabLayout.getChildAt(1)
        // Uses grid children 0 and 1 for the two tabs, in the order they were added in setupView;
        // only title styles and backgrounds change, not selectedPosition or the page.
        highlightTitle(registerView)
        // 取消账号密码登录
        val loginView = tabLayout.getChildAt(0)
        unhighlightTitle(loginView)
    }

    /**
     * 选择账号密码登录
     */
    fun selectFirstTab() {
        // 选中账号密码登录
        val loginView = tabLayout.getChildAt(0)
        // Mirror of selectSecondTab, with the roles of children 0 and 1 swapped.
        highlightTitle(loginView)
        // 取消注册新用户
        val registerView = tabLayout.getChildAt(1)
        unhighlightTitle(registerView)
    }

    /**
     * 高亮标签标题
     */
    private fun highlightTitle(view: View) {
        val titleView: TextView = view.findViewById(R.id.title)!!
        // A selected title gets bold text through FontHelper, and invalidate forces a redraw with
        // the new style.
        FontHelper.setBoldStyle(titleView)
        titleView.invalidate()
    }

    /**
     * 取消高亮标签标题
     */
    private fun unhighlightTitle(view: View) {
        val titleView: TextView = view.findViewById(R.id.title)!!
        // Reverts the title colours and also clears the background of the passed view itself, on
        // top of any inner container the caller has already cleared.
        FontHelper.setTextColors(
            titleView,
            R.color.secondary_primary_color,
            R.color.primary_color
        )
        titleView.invalidate()
        view.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * 登录状态监听
     */
    private class LoginStateCollector(
        private val dialog: LoginRegisterDialog
    ) : FlowCollector<LoginState> {

        /**
         * Every other state is ignored, so the dialog stays open for it.
         */
        override suspend fun emit(value: LoginState) {
            // Logged in: the dialog has done its work.
            if (value == LoginState.LOGIN) {
                dialog.dismiss()
            }
        }
    }

    companion object {

        @JvmStatic
        fun show(fragmentActivity: FragmentActivity) {
            // Each call creates a new dialog and adds it to the activity's support fragment
            // manager, tagged with the class name.
            val dialog = LoginRegisterDialog()
            dialog.show(fragmentActivity.supportFragmentManager, LoginRegisterDialog::class.java.name)
        }
    }
}
