/*
 * Kotlin extension shorthands that pass a TextView, or a toast message, straight to FontHelper.
 */
package font

import android.widget.TextView
import util.FontHelper

fun TextView.applyBoldFont() = FontHelper.applyTitleStyle(this)

fun TextView.applyNormalFont() = FontHelper.clearColors(this)

fun TextView.applyFocusedStyle(color: Int, focusedColor: Int) = FontHelper.applyColors(this, color, focusedColor)

fun showToast(msg: String) = FontHelper.showToast(msg)
