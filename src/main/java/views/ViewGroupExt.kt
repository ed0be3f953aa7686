package views

import android.view.View
import android.view.ViewGroup

object ViewGroupExt {
    @JvmStatic
    fun childAt(group: ViewGroup, index: Int): View = group.getChildAt(index)
}
