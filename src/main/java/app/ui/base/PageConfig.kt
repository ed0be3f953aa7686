package app.ui.base

import android.util.SparseArray

/** A page's layout, the binding variable that takes its view model, and further variables. */
class PageConfig @JvmOverloads constructor(
    private val layout: Int,
    private val vmVariableId: Int = -9999,
    private val bindingParams: SparseArray<Any> = SparseArray()
) {
    fun getLayout() = layout

    fun getVmVariableId() = vmVariableId

    /**
     * Returns the same array each time, so changes made by a caller show in later calls.
     */
    fun getBindingParams() = bindingParams
}
