package follow

import android.view.View
import top.evbetix.kk.modules.historycollection.HistoryCollectionActivity

/** The follow button: its click opens the favourites tab of the history and favourites screen. */
class FollowClickHandler {
    companion object {
        @JvmStatic
        fun onFollowClick(handler: FollowClickHandler, view: View) {
            // 1 selects the favourites tab. The handler argument is not read.
            HistoryCollectionActivity.Launcher.launch(view.context, 1)
        }
    }
}
