/*
 * A bare activity holding a lateinit AppManager; reading it before it is set throws.
 */
package top.evbetix.kk.modules.start

import androidx.fragment.app.FragmentActivity
import util.AppManager

class StartAdvertActivity : FragmentActivity() {
    lateinit var appManager: AppManager
}
