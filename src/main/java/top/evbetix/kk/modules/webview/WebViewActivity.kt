package top.evbetix.kk.modules.webview

import androidx.fragment.app.FragmentActivity
import util.AppManager

class WebViewActivity : FragmentActivity() {
    lateinit var appManager: AppManager
}
