/*
 * Builds and binds the right-hand action row of a video detail screen: a full-screen button, a
 * collect button and a player button showing the video title. onBindViewHolder reads the title and
 * the collect flag from the activity's view model, sets the click listeners, focuses the
 * full-screen button, registers the presenter with the activity and observes title changes. A
 * collect click starts a coroutine in the view model scope that calls the collect or cancel API
 * and, on success, flips the shared is_collect flag and the button's label and icon. The focus and
 * title methods use the last bound holder, so a bind must come first.
 */
package videodetail.playeraction

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.di.FontResources
import app.http.HttpUtils
import app.ui.base.PromptClickHandler
import cc.i8k.www.R
import kotlinx.coroutines.launch
import top.evbetix.kk.modules.videodetail.VideoDetailActivity
import top.evbetix.kk.modules.videodetail.vm.VideoDetailVm
import ui.loginregister.LoginRegisterDialog
import util.LoginUtil
import util.FontHelper
import videodetail.playerdialog.PlayerDialog

class PlayerRightActionPresenter(val activity: VideoDetailActivity) : Presenter() {

    /**
     * Set from the first parent seen and then reused, so every later holder is inflated with that
     * same context.
     */
    private var context: Context? = null

    /**
     * Only the most recently bound holder is kept; restoreFocus, focusPlayerButton, updateTitle
     * and the collect results all write to it and throw UninitializedPropertyAccessException
     * before the first bind.
     */
    private lateinit var viewHolder: ViewHolder

    // One observer for every bind: observing it again with the same activity adds nothing.
    private val titleObserver = Observer<Int> { updateTitle(it) }

    /**
     * Each lookup uses !!, so inflating a layout that lacks one of these ids fails at once with a
     * NullPointerException rather than later on a click.
     */
    class ViewHolder(view: View) : Presenter.ViewHolder(view) {
        val fullScreenButton: View = view.findViewById<View>(R.id.video_detail_player_right_full_screen_bt)!!
        val collectButton: View = view.findViewById<View>(R.id.video_detail_player_right_collect_bt)!!
        val collectText: TextView = view.findViewById<TextView>(R.id.video_detail_player_right_collect_bt_text)!!
        val collectIcon: ImageView = view.findViewById<ImageView>(R.id.video_detail_player_right_collect_bt_icon)!!
        val playerButton: View = view.findViewById<View>(R.id.video_detail_player_right_player_bt)!!
        val playerName: TextView = view.findViewById<TextView>(R.id.video_detail_player_right_player_name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val ctx = context
            ?: parent.context.also {
                context = it
            }
        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.video_detail_normal_player_line_right_action, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: Presenter.ViewHolder, item: Any?) {
        viewHolder = holder as ViewHolder
        viewHolder.playerName.text = activity.viewModel.videoDetail.title
        viewHolder.fullScreenButton.setOnClickListener { onFullScreenClick(it) }
        // Only the value 1 counts as collected; 0 or any other value shows the plain label and
        // unselected icon.
        if (activity.viewModel.videoDetail.collectInfo.is_collect == 1) {
            viewHolder.collectText.setText("已收藏")
            viewHolder.collectIcon.setImageResource(R.drawable.video_detail_collect_icon_select)
        } else {
            viewHolder.collectText.setText("收藏")
            viewHolder.collectIcon.setImageResource(R.drawable.video_detail_collect_icon)
        }
        viewHolder.collectButton.setOnClickListener { onCollectClick(it) }
        viewHolder.playerButton.setOnClickListener(PromptClickHandler(this, 6))
        // Focus returns to the full-screen button on every bind, not only the first.
        viewHolder.fullScreenButton.requestFocus()
        activity.registerPresenter(this)
        (activity.viewModel as VideoDetailVm).titleChanged.observe(activity, titleObserver)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
    }

    fun restoreFocus() {
        viewHolder.fullScreenButton.requestFocus()
    }

    fun focusPlayerButton() {
        viewHolder.playerButton.requestFocus()
    }

    /**
     * The emitted Int is ignored; the title is always re-read from the view model's video detail.
     */
    fun updateTitle(integer: Int?) {
        viewHolder.playerName.text = activity.viewModel.videoDetail.title
    }


    private fun onFullScreenClick(view: View) {
        activity.toggleFullScreen()
    }

    // Toggles the favourite state; asks for login first when signed out.
    private fun onCollectClick(view: View) {
        if (LoginUtil.isLogin()) {
            if (activity.viewModel.videoDetail.collectInfo.is_collect == 1) {
                // The loading overlay is hidden once the request returns, whatever the result; the
                // flag and UI change only when isSuccess is true, otherwise the old state stays
                // and a toast is shown.
                activity.viewModel.viewModelScope.launch {
                    FontHelper.showLoading(activity)
                    val requestMap = mutableMapOf<String, String>()
                    requestMap["vod_id"] = activity.viewModel.videoDetail.vodId.toString()
                    val response =
                        HttpUtils.instance.requestHttpNoCallback { FontResources.getTvApi().cancelCollect(requestMap) }
                    FontHelper.hideLoading()
                    if (response.isSuccess) {
                        // Updating the shared flag keeps the next click choosing the right API and
                        // the next bind showing the right label.
                        activity.viewModel.videoDetail.collectInfo.is_collect = 0
                        viewHolder.collectText.setText("收藏")
                        viewHolder.collectIcon.setImageResource(R.drawable.video_detail_collect_icon)
                    } else {
                        FontHelper.showToast("取消收藏失败")
                    }
                }
            } else {
                activity.viewModel.viewModelScope.launch {
                    FontHelper.showLoading(activity)
                    val requestMap = mutableMapOf<String, String>()
                    requestMap["vod_id"] = activity.viewModel.videoDetail.vodId.toString()
                    val response = HttpUtils.instance.requestHttpNoCallback { FontResources.getTvApi().collect(requestMap) }
                    FontHelper.hideLoading()
                    if (response.isSuccess) {
                        activity.viewModel.videoDetail.collectInfo.is_collect = 1
                        viewHolder.collectText.setText("已收藏")
                        viewHolder.collectIcon.setImageResource(R.drawable.video_detail_collect_icon_select)
                    } else {
                        FontHelper.showToast("收藏失败")
                    }
                }
            }
        } else {
            // While signed out no request is sent; nothing retries after login, so the user must
            // click again.
            LoginRegisterDialog.show(activity)
        }
    }

    fun showPlayerDialog(dismissListener: DialogInterface.OnDismissListener?) {
        // The dialog gets the shared view model and is tagged with its class name in the
        // activity's fragment manager.
        PlayerDialog(activity.viewModel, dismissListener).show(
            activity.supportFragmentManager,
            PlayerDialog::class.java.name
        )
    }

    companion object {
        @JvmStatic
        fun onPlayerClick(presenter: PlayerRightActionPresenter, view: View) {
            presenter.showPlayerDialog(null)
        }

        @JvmStatic
        fun onFullScreenClick(presenter: PlayerRightActionPresenter, view: View) {
            presenter.onFullScreenClick(view)
        }

        @JvmStatic
        fun onCollectClick(presenter: PlayerRightActionPresenter, view: View) {
            presenter.onCollectClick(view)
        }
    }

}
