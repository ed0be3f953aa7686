/*
 * Shows one TextView holding the chosen line's name, the section's name and the parsed play URL.
 * show builds that text from the detail activity's view model and passes it in the "url" extra,
 * and onCreate reads it back.
 */
package player

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import top.evbetix.kk.modules.videodetail.VideoDetailActivity

/** Shows the play URL the player was given for a player's section. */
class DetailPlayerExtractedUrlActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("url") })
    }

    companion object {
        @JvmStatic
        fun show(activity: VideoDetailActivity, lineIndex: Int, episodeIndex: Int) {
            val info = activity.viewModel().playInfo()
            // lineIndex must lie within urlList, and episodeIndex within that line's source list,
            // or the lookup throws.
            val line = info.urlList()[lineIndex]
            activity.startActivity(
                Intent(activity, DetailPlayerExtractedUrlActivity::class.java)
                    .putExtra("url", "${line.name} ${line.source[episodeIndex].name}\n${info.parseInfo().url()}")
            )
        }
    }
}
