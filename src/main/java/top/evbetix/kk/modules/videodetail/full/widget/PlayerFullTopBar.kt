/*
 * Inflates the full-screen top bar layout, writes the given title into its text view, and shows or
 * hides the whole bar.
 */
package top.evbetix.kk.modules.videodetail.full.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.PlayerTopBarBindingBase

/** The full-screen player's top bar with the title of what plays. */
class PlayerFullTopBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = PlayerTopBarBindingBase.inflate(LayoutInflater.from(context), this, true)

    /**
     * The title stays until the next call, and hiding the bar keeps it.
     */
    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
