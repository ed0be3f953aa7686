package top.evbetix.kk.modules.search

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import util.AppManager

class SearchActivity : FragmentActivity() {
    lateinit var appManager: AppManager

    object SearchLauncher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
}
