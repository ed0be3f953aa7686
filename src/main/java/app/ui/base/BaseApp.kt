package app.ui.base

import android.app.Application
import android.content.Context

/** The running application, for code without a context of its own. */
object BaseApp {
    /**
     * Only valid after BaseApplication.onCreate has set app; before that, the lateinit read
     * throws.
     */
    @JvmStatic
    fun instance(): Application = BaseApplication.app

    @JvmStatic
    fun appContext(): Context = BaseApplication.app
}
