/*
 * Inflates the full-screen error layout into this frame and passes its clicks to two listeners
 * that the owner sets. The retry button and the three action buttons get click listeners built
 * from this view. The static onRetryClick and onBackClick then call whichever listener is set, so
 * a click before a setter runs does nothing. show and hide toggle visibility, and focusRetry moves
 * focus to the retry button.
 */
package top.evbetix.kk.modules.videodetail.full.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.PlayerErrorViewBindingBase
import app.dialog.ErrorClickListener
import app.dialog.RouteClickListener
import cc.i8k.www.R

/**
 * The full-screen player's error view: retry, and the other actions reported by their view, whose
 * ids are the small error view's (real URL, error report, exit).
 */
class PlayerFullErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = PlayerErrorViewBindingBase.inflate(LayoutInflater.from(context), this, true)
    /**
     * Each setter replaces the previous listener, and both stay null until set.
     */
    private var onRetry: (() -> Unit)? = null
    private var onAction: ((View) -> Unit)? = null

    init {
        binding.retryButton.setOnClickListener(RouteClickListener(this, 7))
        for (id in intArrayOf(R.id.normal_player_error_view_hls_real_url, R.id.normal_player_error_view_error_report, R.id.normal_player_error_view_exit)) {
            // The layout must hold all three ids, or the !! throws while the view is built.
            findViewById<View>(id)!!.setOnClickListener(ErrorClickListener(this, 9))
        }
    }

    fun setOnRetryListener(listener: () -> Unit) {
        onRetry = listener
    }

    fun setOnActionListener(listener: (View) -> Unit) {
        onAction = listener
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun focusRetry() {
        binding.retryButton.requestFocus()
    }

    companion object {
        @JvmStatic
        fun onRetryClick(view: PlayerFullErrorView, v: View?) {
            view.onRetry?.invoke()
        }

        @JvmStatic
        fun onBackClick(view: PlayerFullErrorView, v: View) {
            view.onAction?.invoke(v)
        }
    }
}
