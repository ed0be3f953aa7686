package top.evbetix.kk.modules.videodetail

import androidx.fragment.app.FragmentActivity
import util.AppManager

class VideoDetailActivity : FragmentActivity() {
    lateinit var appManager: AppManager
}
