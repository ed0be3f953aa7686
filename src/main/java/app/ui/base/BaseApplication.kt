/*
 * Publishes the application in a static field during onCreate; reading it earlier throws.
 */
package app.ui.base

import android.app.Application

abstract class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        @JvmStatic
        lateinit var app: Application
    }
}
