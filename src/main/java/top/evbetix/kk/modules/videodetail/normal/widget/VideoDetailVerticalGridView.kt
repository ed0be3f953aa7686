package top.evbetix.kk.modules.videodetail.normal.widget

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.VerticalGridView

/** The rows of the video detail page. */
class VideoDetailVerticalGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VerticalGridView(context, attrs)
