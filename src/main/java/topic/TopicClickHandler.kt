package topic

import android.view.View
import top.evbetix.kk.modules.webview.WebViewActivity

/** A topic: its click opens the topic's page in the web view. */
class TopicClickHandler(private val url: String) {
    companion object {
        @JvmStatic
        fun onTopicClick(handler: TopicClickHandler, view: View) {
            // The clicked view's context starts the page, and the url may be null.
            WebViewActivity.start(view.context, handler.url)
        }
    }
}
