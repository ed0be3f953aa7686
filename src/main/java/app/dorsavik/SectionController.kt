package app.dorsavik

import android.content.Context

/** What shows the section chooser. */
interface SectionController {
    /**
     * Must return a context the chooser can use for its views.
     */
    fun appContext(): Context
}
