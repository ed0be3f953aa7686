/*
 * A bare activity holding a lateinit AppManager; reading it before it is set throws.
 */
package top.evbetix.kk.modules.splash

import androidx.fragment.app.FragmentActivity
import util.AppManager

class SplashActivity : FragmentActivity() {
    lateinit var appManager: AppManager
}
