package top.evbetix.kk.modules.search

import androidx.fragment.app.FragmentActivity
import util.AppManager

class SearchActivity : FragmentActivity() {
    lateinit var appManager: AppManager
}
