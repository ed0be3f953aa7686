/*
 * Inflates the full-screen permission layout and fills its title and button text from the
 * permission and prefix given to show. The button's click listener is built from this view. The
 * static onActionClick passes the clicked view to the login listener and does nothing while none
 * is set. focusButton gives the button focus.
 */
package top.evbetix.kk.modules.videodetail.full.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.PlayerNoPermissionViewBindingBase
import app.dialog.RouteClickListener

/** The full-screen player's view for what playing needs (a login): a title and the button that gets it. */
class PlayerFullNoPermissionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = PlayerNoPermissionViewBindingBase.inflate(LayoutInflater.from(context), this, true)
    private var onLogin: ((View) -> Unit)? = null

    init {
        binding.permissionButton.setOnClickListener(RouteClickListener(this, 8))
    }

    fun setOnLoginListener(listener: (View) -> Unit) {
        onLogin = listener
    }

    /** Shows "<titlePrefix><permission>后可观看完整视频" over a button named after the permission. */
    fun show(permission: String, titlePrefix: String) {
        // The prefix and the permission are joined with no space between them or before the fixed
        // suffix.
        binding.titleText.text = "$titlePrefix${permission}后可观看完整视频"
        binding.permissionButtonText.text = permission
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun focusButton() {
        binding.permissionButton.requestFocus()
    }

    companion object {
        @JvmStatic
        fun onActionClick(view: PlayerFullNoPermissionView, v: View) {
            view.onLogin?.invoke(v)
        }
    }
}
