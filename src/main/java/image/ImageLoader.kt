package image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import cc.i8k.www.R
import me.jessyan.autosize.utils.AutoSizeUtils

/** Loads image URLs into views, with a placeholder while loading and on failure. */
object ImageLoader {
    /** A poster of the given size in dp, with rounded corners. */
    @JvmStatic
    fun load(view: ImageView, url: String?, radius: Float, width: Float, height: Float) {
        val context = view.context
        // Sizes and radius are in dp and converted to pixels for the screen. CenterCrop runs
        // first, so the corners are cut from the cropped image.
        Glide.with(view).load(url)
            .override(AutoSizeUtils.dp2px(context, width), AutoSizeUtils.dp2px(context, height))
            .transform(CenterCrop(), RoundedCorners(AutoSizeUtils.dp2px(context, radius)))
            .placeholder(R.drawable.bg_image_placeholder)
            .error(R.drawable.bg_image_placeholder)
            .into(view)
    }

    /**
     * Same as load, with identical arguments.
     */
    @JvmStatic
    fun loadRounded(view: ImageView, url: String?, radius: Float, width: Float, height: Float) =
        load(view, url, radius, width, height)

    /** The image at its own size; unset sizes and placeholder are left to the view. */
    @JvmStatic
    fun load(view: ImageView, url: String?, width: Int?, height: Int?, placeholder: Int?, radius: Int) {
        // Glide's RoundedCorners rejects 0, so radius must convert to at least 1 px. A null
        // placeholder falls back to the default one.
        Glide.with(view).load(url)
            .transform(RoundedCorners(AutoSizeUtils.dp2px(view.context, radius.toFloat())))
            .placeholder(placeholder ?: R.drawable.bg_image_placeholder)
            .error(R.drawable.bg_image_placeholder)
            .into(view)
    }
}
