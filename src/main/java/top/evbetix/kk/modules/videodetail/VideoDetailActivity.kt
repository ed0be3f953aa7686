package top.evbetix.kk.modules.videodetail

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import util.AppManager

class VideoDetailActivity : FragmentActivity() {
    lateinit var appManager: AppManager

    object VideoDetailLauncher {
        @JvmStatic
        fun start(context: Context, id: Int) {
            context.startActivity(Intent(context, VideoDetailActivity::class.java).putExtra("id", id))
        }
    }
}
