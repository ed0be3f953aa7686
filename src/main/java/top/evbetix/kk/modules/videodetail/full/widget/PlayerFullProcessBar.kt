/*
 * Inflates the full-screen progress layout and turns millisecond positions into text and bar
 * values. Positions and buffered positions become thousandths of the duration through
 * PlayerProcessBar.permille, and times become clock text through time.
 */
package top.evbetix.kk.modules.videodetail.full.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.PlayerProgressBarBindingBase
import cc.i8k.www.R
import top.evbetix.kk.modules.videodetail.normal.widget.PlayerProcessBar

/** The full-screen player's progress: play state, position, the played and buffered parts, duration. */
class PlayerFullProcessBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = PlayerProgressBarBindingBase.inflate(LayoutInflater.from(context), this, true)

    /** Shows the bar; paused, its button shows "play", else "pause". */
    fun show(paused: Boolean) {
        binding.playButton.setImageResource(if (paused) R.drawable.video_detail_play_icon else R.drawable.video_detail_pause_icon)
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun setDuration(duration: Long?) {
        // A null duration shows as "00:00".
        binding.totalPositionText.text = time(duration ?: 0L)
    }

    fun setPosition(position: Long, duration: Long) {
        binding.currentPositionText.text = time(position)
        // Both bar values come out 0 while the duration is 0 or less, so updates made before the
        // duration is known leave the bar empty.
        binding.progressBar.progress = PlayerProcessBar.permille(position, duration)
    }

    fun setBufferedPosition(position: Long, duration: Long) {
        binding.progressBar.secondaryProgress = PlayerProcessBar.permille(position, duration)
    }

    companion object {
        /** "mm:ss", or "h:mm:ss" from an hour on. */
        @JvmStatic
        fun time(ms: Long): String {
            // Leftover milliseconds are dropped: 3725000 ms gives 3725 s, which is at least 3600,
            // so "1:02:05"; 59999 ms gives "00:59".
            val s = ms / 1000
            return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%02d:%02d".format(s / 60, s % 60)
        }
    }
}
