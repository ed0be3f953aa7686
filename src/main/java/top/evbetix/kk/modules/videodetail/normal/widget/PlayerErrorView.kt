/*
 * Inflates the small player's error layout and hands its clicks to two listeners that the owner
 * sets. The three action buttons call the action listener directly with the clicked view, so the
 * listener can tell them apart by id. The retry button's listener is built from this view, and the
 * static onRetryClick calls the retry listener without using the clicked view.
 */
package top.evbetix.kk.modules.videodetail.normal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.ErrorViewBinding
import app.dialog.ErrorClickListener
import cc.i8k.www.R

/** The small player's error view: retry, and the other actions (real URL, error report, exit) reported by their view. */
class PlayerErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ErrorViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var onRetry: (() -> Unit)? = null
    private var onAction: ((View) -> Unit)? = null

    init {
        binding.retryButton.setOnClickListener(ErrorClickListener(this, 11))
        for (id in intArrayOf(R.id.normal_player_error_view_hls_real_url, R.id.normal_player_error_view_error_report, R.id.normal_player_error_view_exit)) {
            // Each id must be in the layout, or the !! throws during construction.
            findViewById<View>(id)!!.setOnClickListener { onAction?.invoke(it) }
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

    companion object {
        @JvmStatic
        fun onRetryClick(view: PlayerErrorView, v: View?) {
            view.onRetry?.invoke()
        }
    }
}
