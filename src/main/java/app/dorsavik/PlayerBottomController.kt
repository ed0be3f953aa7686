package app.dorsavik

import android.content.Context

/** What shows the player (line) chooser. */
interface PlayerBottomController {
    /**
     * Must return a context the chooser can use for its views.
     */
    fun appContext(): Context
}
