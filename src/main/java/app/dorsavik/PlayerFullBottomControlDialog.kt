package app.dorsavik

import android.content.Context
import top.evbetix.kk.modules.videodetail.VideoDetailActivity
import top.evbetix.kk.modules.videodetail.vm.VideoDetailVm

/**
 * What shows the choosers (the full-screen bottom controls, the player list, the detail page): the
 * view model they pick through, a context, and the detail page whose section rows follow a pick.
 */
interface PlayerFullBottomControlDialog {
    fun viewModel(): VideoDetailVm

    fun appContext(): Context

    /**
     * The detail page itself, so that a pick can update its section rows.
     */
    fun rowController(): VideoDetailActivity
}
