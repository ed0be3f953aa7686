package top.evbetix.kk.modules.videodetail.full.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.PlayerLoadingViewBindingBase

/** The full-screen player's cover while a source loads, and under its error and login views. */
class PlayerFullLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        // Attached to this frame, so show and hide cover or reveal the whole layout.
        PlayerLoadingViewBindingBase.inflate(LayoutInflater.from(context), this, true)
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
