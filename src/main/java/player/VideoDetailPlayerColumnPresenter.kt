/*
 * Hosts the video surface in a leanback row and turns Aliyun player events into UI state. The same
 * instance is the player's prepared, error, completion, loading and info listener and the
 * SurfaceHolder callback, so playback events and the surface lifecycle both arrive here. Playback
 * data such as positions, indices and the player itself lives in the activity's view model. The
 * presenter keeps only UI flags (prepared, paused, seeking, dialogShowing, errorShown,
 * noPermissionShown, fullScreen) and mirrors every state change onto both the inline and the
 * full-screen widget sets. onCreateViewHolder and onBindViewHolder must run before anything else,
 * because every other method reads the lateinit holder.
 */
package player

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter
import androidx.lifecycle.viewModelScope

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils

import cc.i8k.www.R

import playerdialog.PlayerDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import history.HistoryHelper

import top.evbetix.kk.model.videodetailnormal.VodUrlWithPlayer
import top.evbetix.kk.modules.videodetail.VideoDetailActivity
import top.evbetix.kk.modules.videodetail.full.widget.PlayerFullErrorView
import top.evbetix.kk.modules.videodetail.full.widget.PlayerFullLoadingView
import top.evbetix.kk.modules.videodetail.full.widget.PlayerFullNoPermissionView
import top.evbetix.kk.modules.videodetail.full.widget.PlayerFullProcessBar
import top.evbetix.kk.modules.videodetail.full.widget.PlayerFullTopBar
import top.evbetix.kk.modules.videodetail.normal.widget.PlayerProcessBar
import top.evbetix.kk.modules.videodetail.normal.widget.PlayerErrorView
import top.evbetix.kk.modules.videodetail.normal.widget.PlayerLoadingView
import top.evbetix.kk.modules.videodetail.normal.widget.PlayerNoPermissionView
import top.evbetix.kk.modules.videodetail.vm.VideoDetailVm

import ui.loginregister.LoginRegisterDialog

import java.util.Timer
import java.util.TimerTask

/**
 * The presenter itself implements every player listener it registers, so each callback below acts
 * on the single bound holder.
 */
class VideoDetailPlayerColumnPresenter(val activity: VideoDetailActivity) : Presenter(),
    IPlayer.OnErrorListener, IPlayer.OnPreparedListener,
    IPlayer.OnLoadingStatusListener, IPlayer.OnCompletionListener, IPlayer.OnInfoListener, SurfaceHolder.Callback {

    /**
     * The item argument is ignored and the title comes from the view model. Listeners are attached
     * to whatever player() returns at bind time. If it returns null, no player events reach this
     * presenter until it is bound again.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        holder = viewHolder as ViewHolder

        holder.surfaceView.holder.addCallback(this)

        holder.playerLayout.setOnClickListener {
            // 仅当本页面在最上层时弹出
            if (ActivityUtils.getTopActivity().componentName.className == activity.componentName.className) {
                // The dialog's close callback gives focus back to the player menu only when the
                // error view is hidden, so focus stays on the retry button while an error is
                // shown.
                activity.playerMenu()?.showPlayerDialog {
                    if (!errorShown) {
                        activity.playerMenu()?.restoreFocus()
                    }
                }
            }
        }
        holder.fullTopBar.setTitle(getVideoTitle())

        activity.viewModel().player()?.setOnPreparedListener(this)
        activity.viewModel().player()?.setOnErrorListener(this)
        activity.viewModel().player()?.setOnCompletionListener(this)
        activity.viewModel().player()?.setOnLoadingStatusListener(this)
        activity.viewModel().player()?.setOnInfoListener(this)

        activity.setPlayerPresenter(this)

        // When the row gains focus, focus is passed to the visible overlay's button so the D-pad
        // lands on something actionable. If both flags are set, the no-permission button asks for
        // focus last and wins.
        holder.view.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (errorShown) {
                    holder.errorView.findViewById<View>(R.id.normal_player_error_view_retry)!!.requestFocus()
                }
                if (noPermissionShown) {
                    holder.noPermissionView.findViewById<View>(R.id.normal_player_no_permission_view_bt)!!.requestFocus()
                }
            }
        }

        // 绑定错误事件监听
        holder.errorView.setOnActionListener {
            // The full-screen error view reports the same normal_player_error_view_* ids, which is
            // why the two when blocks match.
            when (it.id) {
                R.id.normal_player_error_view_hls_real_url -> {
                    DetailPlayerExtractedUrlActivity.show(
                        activity,
                        activity.viewModel().playInfo().lineIndex(),
                        activity.viewModel().playInfo().episodeIndex()
                    )
                }

                R.id.normal_player_error_view_exit -> {
                    activity.finish()
                }

                R.id.normal_player_error_view_error_report -> {
                    PlayErrorReporter.showDialog(activity.viewModel(), activity.viewModel().playInfo())
                }
            }
        }
        // Both retry buttons go through the view model's retry(). onError also uses retry() after
        // storing a resume position.
        holder.errorView.setOnRetryListener {
            activity.viewModel().retry()
        }

        holder.fullErrorView.setOnRetryListener {
            activity.viewModel().retry()
        }
        holder.fullErrorView.setOnActionListener {
            when (it.id) {
                R.id.normal_player_error_view_hls_real_url -> {
                    DetailPlayerExtractedUrlActivity.show(
                        activity,
                        activity.viewModel().playInfo().lineIndex(),
                        activity.viewModel().playInfo().episodeIndex()
                    )
                }

                R.id.normal_player_error_view_exit -> {
                    activity.finish()
                }

                R.id.normal_player_error_view_error_report -> {
                    PlayErrorReporter.showDialog(activity.viewModel(), activity.viewModel().playInfo())
                }
            }
        }

        // 绑定未授权事件监听
        holder.noPermissionView.setOnLoginListener {
            LoginRegisterDialog.show(activity)
        }
        // Unlike the inline view, the full-screen no-permission view reports a clicked view, and
        // only its main button opens the login dialog.
        holder.fullNoPermissionView.setOnLoginListener {
            when (it.id) {
                R.id.full_player_no_permission_view_bt -> {
                    LoginRegisterDialog.show(activity)
                }
            }
        }
    }

    /**
     * Nothing is undone on unbind; the player and timer are torn down only through release().
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {

    }

    // 播放中出现这些错误时回退后重试
    private val errorCodes = listOf(
        537067522,
        537067523,
        537067524,
        537198595,
        537198596,
        537264128
    )

    override fun onError(info: ErrorInfo?) {
        // A null ErrorInfo yields -1. That value is not in errorCodes, so once prepared it goes to
        // the error state.
        val code = info?.code?.value ?: -1
        // Before the first successful prepare, a failure means the current source did not open.
        // The next parse is tried while one exists, and the error view is shown only when none is
        // left.
        if (!prepared) {
            val nextParse = activity.viewModel().playInfo().parseInfo().hasNextParse
            if (nextParse) {
                activity.viewModel().playNextParse()
                return
            }
            showErrorState()
            return
        }

        if (code in errorCodes) {
            // 回退5秒后重试
            val seekPosition = position - 5000
            activity.viewModel().playInfo().setLastPosition(seekPosition)
            activity.viewModel().retry()
        } else {
            showErrorState()
        }
    }

    /**
     * Resumes at the saved position when it is positive, then starts playback. The player's
     * duration is cached (0 if there is no player) because the progress bars, seekBy and
     * recordHistory all read the field.
     */
    override fun onPrepared() {
        val lastPosition = activity.viewModel().playInfo().lastPosition()
        if (lastPosition > 0) {
            activity.viewModel().player()?.seekTo(lastPosition, IPlayer.SeekMode.Accurate)
        }
        activity.viewModel().player()?.start()
        hideLoading()
        val playerDuration = activity.viewModel().player()?.duration
        duration = playerDuration ?: 0L

        holder.fullProcessBar.setDuration(playerDuration)
        holder.bottomBar.setDuration(playerDuration)

        // From here on, onError takes the in-playback branch instead of trying another parse.
        prepared = true
        // A forced record writes the entry as soon as playback is prepared, at the restored
        // position, bypassing the even-second filter.
        recordHistory(lastPosition.coerceAtLeast(0), true)
    }

    override fun onLoadingBegin() {

    }

    override fun onLoadingProgress(progress: Int, speed: Float) {

    }

    override fun onLoadingEnd() {

    }

    /**
     * Completion handling, such as moving to the next episode, is left to the view model.
     */
    override fun onCompletion() {
        activity.viewModel().onPlayCompleted()
    }

    override fun onInfo(bean: InfoBean?) {

        // extraValue carries a millisecond position for both codes handled here.
        bean ?: return
        val code = bean.code
        val extraValue = bean.extraValue
        when (code) {
            InfoCode.CurrentPosition -> {
                // positionUpdates is false between seekBy and scheduleResume, so player ticks do
                // not overwrite the seek target shown on the bars.
                if (positionUpdates) {
                    // 免费试用
                    if (activity.viewModel().playInfo().isTrial()) {
                        // trialEnded makes the stop and the overlay happen once per playback.
                        // Example: with trialDuration 360000 the first tick at or past 360000
                        // stops the player, and later ticks skip this block.
                        if (!trialEnded && extraValue >= activity.viewModel().playInfo().trialDuration()) {
                            activity.viewModel().player()?.stop()

                            trialEnded = true
                            showNoPermissionView("试看结束，")
                        }
                    }

                    // These still run on the tick that ended the trial, so the trial end position
                    // is recorded and displayed.
                    recordHistory(extraValue, false)
                    updatePosition(extraValue)
                }
            }

            InfoCode.BufferedPosition -> {
                // Buffered progress is drawn against the cached duration, which is 0 before
                // onPrepared.
                holder.fullProcessBar.setBufferedPosition(extraValue, duration)
                holder.bottomBar.setBufferedPosition(extraValue, duration)
            }

            else -> {
            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // The surface callbacks hand the SurfaceView's surface to the player. Clearing it on
        // destroy keeps the player from rendering into a surface that is gone.
        activity.viewModel().player()?.surfaceChanged()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        activity.viewModel().player()?.setSurface(holder.surface)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        activity.viewModel().player()?.setSurface(null)
    }

    // 释放播放器
    fun release() {
        dialog?.dismiss()
        progressTimer?.cancel()
        progressTimer = null
        activity.viewModel().player()?.stop()
        activity.viewModel().player()?.setSurface(null)
        activity.viewModel().player()?.release()
        activity.viewModel().setPlayer(null)
    }

    /**
     * This is also the body of the 3-second timer in scheduleResume. Besides cancelling, it ends
     * the seeking state that makes isBusy true and hides the full-screen progress bar.
     */
    private fun cancelProgressTimer() {
        progressTimer?.cancel()

        seeking = false

        holder.fullProcessBar.hide()
    }

    private var fullScreen: Boolean = false

    /**
     * Pending indices are reset to -1, and the live data is republished with the line and episode
     * actually playing, so selectors that were browsed but not chosen snap back.
     */
    fun exitFullScreen() {
        LogUtils.d(activity.viewModel().playInfo().lineIndex(), activity.viewModel().playInfo().episodeIndex())

        activity.viewModel().playInfo().setPendingLineIndex(-1)
        activity.viewModel().playInfo().setPendingEpisodeIndex(-1)
        (activity.viewModel() as VideoDetailVm).lineIndexLiveData().setValue(
            activity
                .viewModel()
                .playInfo()
                .lineIndex()
        )
        (activity.viewModel() as VideoDetailVm).episodeIndexLiveData().setValue(
            activity
                .viewModel()
                .playInfo()
                .episodeIndex()
        )

        val contentView =
            activity.findViewById<ViewGroup>(android.R.id.content)!!
        // A view can have only one parent, so the container is detached from the content root
        // before it returns to videoWrapper.
        contentView.removeView(holder.videoContainer)

        fullScreen = false

        holder.videoWrapper.addView(holder.videoContainer)
        holder.playerLayout.requestFocus()

        holder.playerFullContainer.visibility = View.GONE
        holder.playerViewContainer.visibility = View.VISIBLE
    }

    /**
     * The guard keeps a second call from detaching a container that is already attached to the
     * content root.
     */
    fun enterFullScreen() {
        if (fullScreen) {
            return
        }
        LogUtils.d(activity.viewModel().playInfo().lineIndex(), activity.viewModel().playInfo().episodeIndex())
        activity.viewModel().playInfo().setPendingLineIndex(-1)
        activity.viewModel().playInfo().setPendingEpisodeIndex(-1)

        (activity.viewModel() as VideoDetailVm).lineIndexLiveData().setValue(
            activity
                .viewModel()
                .playInfo()
                .lineIndex()
        )
        (activity.viewModel() as VideoDetailVm).episodeIndexLiveData().setValue(
            activity
                .viewModel()
                .playInfo()
                .episodeIndex()
        )

        // The video container is moved out of the row into the activity's content root with
        // MATCH_PARENT params, so it covers the whole screen while the row stays in place.
        holder.videoWrapper.removeView(holder.videoContainer)
        holder.playerViewContainer.visibility = View.GONE
        holder.playerFullContainer.visibility = View.VISIBLE

        fullScreen = true
        val contentView =
            activity.findViewById<ViewGroup>(android.R.id.content)!!
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentView.addView(holder.videoContainer, layoutParams)
        contentView.requestFocus()

        // Overlays that were already visible get focus so they stay operable after the move.
        if (errorShown) {
            holder.fullErrorView.focusRetry()
        }
        if (noPermissionShown) {
            holder.fullNoPermissionView.focusButton()
        }
    }

    private var prepared = false
    private var dialogShowing = false

    // 是否正在拖动进度
    private var seeking = false
    private var paused = false

    /**
     * When paused, a press resumes and clears all controls. Otherwise it pauses, shows the
     * progress bar in paused mode and shows the top bar.
     */
    fun togglePause() {
        if (paused) {
            resumePlayback()
            cancelProgressTimer()
            hideControlsProgress()
            dismissDialog()
        } else {
            if (!paused) {
                activity.viewModel().player()?.pause()
                paused = true
            }
            refreshProgressState()
            holder.fullTopBar.show()
            dismissDialog()
        }
    }

    /**
     * Closes every control surface and resumes playback only if it was paused.
     */
    fun dismissControls() {
        if (paused) {
            resumePlayback()
        }
        cancelProgressTimer()
        hideControlsProgress()
        dismissDialog()
    }

    private var errorShown = false
    val isErrorShown: Boolean
        get() = errorShown

    val isFullScreen: Boolean
        get() = fullScreen

    private var noPermissionShown = false
    val isNoPermissionShown: Boolean
        get() = noPermissionShown

    val isPaused: Boolean
        get() = paused

    /**
     * True while any user interaction is in progress: paused, a seek not yet settled by the timer,
     * or the menu dialog open.
     */
    val isBusy: Boolean
        get() = paused || seeking || dialogShowing

    /**
     * A forced call always saves. Otherwise, 0, odd seconds and the exact last saved value are
     * skipped. Example: 4300 gives 4 and is saved, while 5300 gives 5 and is skipped. lastPosition
     * is updated at once, before the IO write.
     */
    private fun recordHistory(pos: Long, force: Boolean) {
        if (!force) {
            // 只在偶数秒记录
            if (pos == 0L || pos.toInt() / 1_000 % 2 != 0) {
                return
            }

            if (pos == activity.viewModel().playInfo().lastPosition()) {
                return
            }
        }

        activity.viewModel().playInfo().setLastPosition(pos)
        // The database write runs on Dispatchers.IO inside viewModelScope, so it is cancelled with
        // the view model. The current urlList entry must be a VodUrlWithPlayer or the cast throws.
        activity.viewModel().viewModelScope.launch {
            withContext(Dispatchers.IO) {
                HistoryHelper.saveHistoryOffline(
                    activity.viewModel().playInfo().detail().vod_info,
                    activity.viewModel().playInfo().lineIndex(),
                    pos,
                    duration,
                    activity.viewModel().playInfo().urlList()[activity.viewModel().playInfo().urlIndex()] as VodUrlWithPlayer,
                    activity.viewModel().playInfo().episodeName()
                )
            }
        }
    }

    /**
     * position is the last reported position or seek target in ms. duration stays 0 until
     * onPrepared, which disables seeking.
     */
    private var position = 0L
    private var duration = 0L

    fun refreshTitle() {
        holder.fullTopBar.setTitle(getVideoTitle())
    }

    private fun refreshProgressState() {
        holder.fullProcessBar.show(paused)
    }

    private fun updatePosition(pos: Long) {
        position = pos
        holder.fullProcessBar.setPosition(pos, duration)
        holder.bottomBar.setPosition(pos, duration)
    }

    /**
     * Built from the vod name and the episode name joined by a space. refreshTitle reapplies it
     * after the episode changes.
     */
    private fun getVideoTitle() =
        "${activity.viewModel().playInfo().detail().vod_info.vod_name} ${activity.viewModel().playInfo().episodeName()}"

    /**
     * Returns the overlays, bars and every playback flag to their initial state. The player is not
     * touched.
     */
    fun reset() {
        clearErrorState()

        holder.loadingView.hide()
        holder.fullLoadingView.hide()

        updatePosition(0)

        hideControlsProgress()

        cancelProgressTimer()

        noPermissionShown = false
        holder.noPermissionView.hide()
        holder.fullNoPermissionView.hide()

        // 状态
        paused = false
        prepared = false
        position = 0L
        duration = 0L
        positionUpdates = true
        trialEnded = false
    }

    /**
     * The timer hides the progress bar a while after a seek.
     */
    private var progressTimer: Timer? = null

    private var dialog: PlayerDialogFragment? = null

    /**
     * positionUpdates is set false by seekBy and true again by scheduleResume or reset.
     */
    private var positionUpdates = true
    private var trialEnded = false

    /**
     * Applies the seek target that seekBy kept in position, when the duration is known. Tick
     * updates then resume and the bar hide is re-armed for 3000 ms.
     */
    fun scheduleResume() {
        if (duration != 0L) {
            activity.viewModel().player()?.seekTo(position, IPlayer.SeekMode.Accurate)
        }

        positionUpdates = true

        progressTimer?.cancel()
        progressTimer = null

        progressTimer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own thread. Launching in viewModelScope, which
                    // uses the main dispatcher, lets cancelProgressTimer touch views.
                    activity.viewModel().viewModelScope.launch {
                        cancelProgressTimer()
                    }
                }
            }, 3000)
        }
    }

    /**
     * Only moves the shown position; the player seeks later in scheduleResume. Example: position
     * 30000, delta 10000, duration 35000 gives 35000. A delta of -40000 gives -10000, which is
     * clamped to 0. Early returns leave seeking set.
     */
    fun seekBy(delta: Long) {
        seeking = true
        positionUpdates = false

        hideControlsProgress()
        dismissDialog()
        refreshProgressState()

        if (duration == 0L) {
            return
        }

        if (position >= duration) {
            return
        }

        val target = (position + delta).coerceAtMost(duration)
        updatePosition(target.coerceAtLeast(0L))

        resumePlayback()
    }

    private fun resumePlayback() {
        // A no-op unless paused, so seeks and dismissals never restart a stopped or errored
        // player.
        if (!paused) {
            return
        }

        paused = false
        activity.viewModel().player()?.start()
    }

    private fun dismissDialog() {
        dialog?.dismiss()
        dialogShowing = false
    }

    fun showDialog() {
        // A new fragment is made on each call and replaces the stored reference. Only the last one
        // can be dismissed through dismissDialog.
        dialog = PlayerDialogFragment(activity.viewModel(), activity)
            .also {
                it.setDialogCallback(object : DialogInterface {
                    // On cancel, the paused UI is shown again if playback is still paused, and
                    // dialogShowing is cleared so isBusy drops.
                    override fun cancel() {
                        if (isPaused) {
                            refreshProgressState()
                            holder.fullTopBar.show()

                        }

                        dismissDialog()
                    }

                    override fun dismiss() {
                    }
                })
            }

        dialog?.show(activity.supportFragmentManager, PlayerDialogFragment::class.java.name)

        hideControlsProgress()

        cancelProgressTimer()
        dialogShowing = true
    }

    private fun hideControlsProgress() {
        holder.fullTopBar.hide()
    }

    /**
     * Errors share the loading backdrop. The player is stopped last, after the controls are
     * cleared. Both widget sets are shown, and the visible container decides which one the user
     * sees.
     */
    fun showErrorState() {
        errorShown = true

        showLoading()

        cancelProgressTimer()
        hideControlsProgress()
        dismissDialog()

        holder.errorView.show()
        holder.fullErrorView.show()

        if (fullScreen) {
            holder.fullErrorView.focusRetry()
        }

        activity.viewModel().player()?.stop()
    }

    fun showLoading() {
        holder.loadingView.show()
        holder.fullLoadingView.show()
    }

    fun hideLoading() {
        holder.loadingView.hide()
        holder.fullLoadingView.hide()
    }

    fun clearErrorState() {
        errorShown = false
        holder.errorView.hide()
        holder.fullErrorView.hide()
    }

    /**
     * The error state is cleared first so only one overlay is active. The trial end path passes a
     * prefix, and other callers choose their own.
     */
    fun showNoPermissionView(titlePrefix: String) {
        noPermissionShown = true

        clearErrorState()

        showLoading()

        hideControlsProgress()
        cancelProgressTimer()
        dismissDialog()

        holder.noPermissionView.show(
            activity.viewModel().playInfo().detail().permission_info.play_need_permission,
            titlePrefix
        )
        holder.fullNoPermissionView.show(
            activity.viewModel().playInfo().detail().permission_info.play_need_permission,
            titlePrefix
        )

        if (fullScreen) {
            holder.fullNoPermissionView.focusButton()
        }
    }

    /**
     * Every widget is looked up once with !!, so a missing id fails when the holder is created,
     * not later. The inline and full-screen sets share one layout, and switching container
     * visibility picks which one is seen.
     */
    class ViewHolder(view: View) :
        Presenter.ViewHolder(view) {
        // 不要改这个id (全屏和迷你都依赖这个surfaceView)
        val surfaceView: SurfaceView = view.findViewById<SurfaceView>(R.id.video_player)!!

        val playerFullContainer: ConstraintLayout =
            view.findViewById<ConstraintLayout>(R.id.player_full_view_container)!!
        val fullLoadingView: PlayerFullLoadingView = view.findViewById<PlayerFullLoadingView>(R.id.video_player_full_loading_view)!!
        val fullTopBar: PlayerFullTopBar = view.findViewById<PlayerFullTopBar>(R.id.video_player_full_top_bar)!!
        val fullProcessBar: PlayerFullProcessBar = view.findViewById<PlayerFullProcessBar>(R.id.video_player_full_bottom_bar)!!
        val fullErrorView: PlayerFullErrorView = view.findViewById<PlayerFullErrorView>(R.id.video_player_full_error_view)!!
        val fullNoPermissionView: PlayerFullNoPermissionView = view.findViewById<PlayerFullNoPermissionView>(R.id.video_player_full_no_permission_view)!!

        val playerViewContainer: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.player_view_container)!!
        val loadingView: PlayerLoadingView = view.findViewById<PlayerLoadingView>(R.id.video_player_loading_view)!!
        val errorView: PlayerErrorView = view.findViewById<PlayerErrorView>(R.id.video_player_error_view)!!
        val bottomBar: PlayerProcessBar = view.findViewById<PlayerProcessBar>(R.id.video_player_bottom_bar)!!
        val noPermissionView: PlayerNoPermissionView = view.findViewById<PlayerNoPermissionView>(R.id.video_player_no_permission_view)!!

        val videoContainer: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.video_player_container)!!
        val videoWrapper: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.video_player_wrapper)!!
        val playerLayout: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.player_layout)!!
    }

    /**
     * Set only in onBindViewHolder. Any method that runs before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var holder: ViewHolder

    private var mContext: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        // The context comes from the first parent and is reused. A null parent on that first call
        // throws.
        mContext = mContext ?: parent!!.context

        val view: View = LayoutInflater.from(mContext)
            .inflate(R.layout.video_detail_normal_player_line_player, parent, false)

        return ViewHolder(view)
    }
}
