package listitem

import android.view.View
import top.evbetix.kk.modules.videodetail.VideoDetailActivity

/** A video of a list: its click opens the video's detail. */
class ListItemClickHandler(private val videoId: Int) {
    companion object {
        /**
         * Static so Java callers can write onItemClick(handler, view). The detail screen starts
         * from the clicked view's context.
         */
        @JvmStatic
        fun onItemClick(handler: ListItemClickHandler, view: View) {
            VideoDetailActivity.VideoDetailLauncher.start(view.context, handler.videoId)
        }
    }
}
