package top.evbetix.kk.modules.videodetail.normal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.NoPermissionViewBinding
import app.dialog.RouteClickListener

/** The small player's view for what playing needs (a login): a title and the button that gets it. */
class PlayerNoPermissionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    // The binding's fields are named after another layout: titleContainer is the button,
    // retryButtonText the title and retryText the button's text.
    private val binding = NoPermissionViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setOnLoginListener is called; a click before then does nothing.
     */
    private var onLogin: ((View) -> Unit)? = null

    init {
        binding.titleContainer.setOnClickListener(RouteClickListener(this, 10))
    }

    fun setOnLoginListener(listener: (View) -> Unit) {
        onLogin = listener
    }

    /** Shows "<titlePrefix><permission>后可观看完整视频" over a button named after the permission. */
    fun show(permission: String, titlePrefix: String) {
        binding.retryButtonText.text = "$titlePrefix${permission}后可观看完整视频"
        // The button's label is the permission alone, without the prefix.
        binding.retryText.text = permission
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    companion object {
        @JvmStatic
        fun onActionClick(view: PlayerNoPermissionView, v: View) {
            view.onLogin?.invoke(v)
        }
    }
}
