package top.evbetix.kk.modules.videodetail.normal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.BottomBarBinding

/** The small player's progress line: played and buffered parts of the duration. */
class PlayerProcessBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = BottomBarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDuration(duration: Long?) {
        // The duration itself is not used; a new one only clears both parts until positions
        // arrive.
        binding.progressBar.progress = 0
        binding.progressBar.secondaryProgress = 0
    }

    fun setPosition(position: Long, duration: Long) {
        binding.progressBar.progress = permille(position, duration)
    }

    fun setBufferedPosition(position: Long, duration: Long) {
        binding.progressBar.secondaryProgress = permille(position, duration)
    }

    companion object {
        /** The part of the duration in thousandths (the bars' max); nothing while it is unknown. */
        @JvmStatic
        fun permille(position: Long, duration: Long) = if (duration <= 0) 0 else (position * 1000 / duration).toInt()
    }
}
