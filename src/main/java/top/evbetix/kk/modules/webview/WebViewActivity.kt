package top.evbetix.kk.modules.webview

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import util.AppManager

class WebViewActivity : FragmentActivity() {
    lateinit var appManager: AppManager

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
        }
    }
}
