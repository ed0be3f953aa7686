/*
 * Collects small helpers: a point distance, linear interpolation, a RecyclerView attribute id
 * array, a builder for fixed US date-time formats, and the dispatcher that opens the matching
 * screen when an advert is clicked. handleAdvertClick picks the target from the advert's req_type.
 * It reads req_content as a video id, a web address or an image url.
 */
package util;

import android.content.Context;
import android.content.Intent;

import cc.i8k.www.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.text.StringsKt;

import top.evbetix.kk.model.common.AdvertModel;
import top.evbetix.kk.modules.advert.AdvertImgActivity;
import top.evbetix.kk.modules.videodetail.VideoDetailActivity;
import top.evbetix.kk.modules.webview.WebViewActivity;

public class AdvertUtilKt {


    /**
     * 两点 (x0, y0) 与 (x1, y1) 之间的距离
     */
    public static float distance(float x0, float y0, float x1, float y1) {
        // Math.hypot avoids overflow in the squares; from (0, 0) to (3, 4) it gives 5.
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    /**
     * @param s    value when delta = 0. If delta = 0, this function returns s
     * @param e    value when delta = 1. If delta = 1, this function returns e
     * @param time 插值
     * @return interpolation between the s and e parameters.
     */
    public static float lerp(float s, float e, float time) {
        // time is not clamped: with s = 0 and e = 8, time 0.25 gives 2 and time 2 gives 16.
        return time * e + (1.0F - time) * s;
    }

    public static final int[] recyclerViewAttrs =  {
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd
    };

    /**
     * @param dateStyle One of the pre-defined style ints
     *                  See {@link DateFormat#FULL} etc.
     * @param timeStyle One of the pre-defined style ints
     *                  See {@link DateFormat#FULL} etc.
     */
    public static DateFormat getDateFormat(int dateStyle, int timeStyle) {
        StringBuilder builder = new StringBuilder();

        String pattern;
        // Only the four DateFormat styles are accepted; any other value throws
        // IllegalArgumentException.
        switch (dateStyle) {
            case DateFormat.FULL:
                pattern = "EEEE, MMMM d, yyyy";
                break;

            case DateFormat.LONG:
                pattern = "MMMM d, yyyy";
                break;

            case DateFormat.MEDIUM:
                pattern = "MMM d, yyyy";
                break;

            case DateFormat.SHORT:
                pattern = "M/d/yy";
                break;

            default:
                throw new IllegalArgumentException(
                        "Unknown DateFormat style: " + dateStyle);
        }

        builder.append(pattern);
        // A single space joins date and time, so MEDIUM with SHORT gives "MMM d, yyyy h:mm a".
        builder.append(" ");


        switch (timeStyle) {
            case DateFormat.FULL:
            case DateFormat.LONG:
                // FULL and LONG share one time pattern, the one that includes the zone.
                pattern = "h:mm:ss a z";
                break;

            case DateFormat.MEDIUM:
                pattern = "h:mm:ss a";
                break;

            case DateFormat.SHORT:
                pattern = "h:mm a";
                break;

            default:
                throw new IllegalArgumentException(
                        "Unknown DateFormat style: " + timeStyle);
        }

        builder.append(pattern);

        pattern = builder.toString();

        // Locale.US keeps month names, day names and AM/PM in English whatever the device locale
        // is.
        return new SimpleDateFormat(pattern, Locale.US);
    }


    /**
     * 广告处理回调
     */
    public static final void handleAdvertClick(Context context, AdvertModel advertModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(advertModel, "advertModel");
        // req_type values other than 1, 2, 7 and 4 fall through and do nothing.
        if (advertModel.getReq_type() == 1) {
            // A req_content that is not an integer, or any exception from the launch itself, falls
            // back to opening detail id 0.
            try {
                VideoDetailActivity.VideoDetailLauncher.start(context,
                        Integer.parseInt(advertModel.getReq_content()));
            } catch (Exception e) {
                VideoDetailActivity.VideoDetailLauncher.start(context, 0);
            }
        } else if (advertModel.getReq_type() == 2) {
            // req_content is passed to the web view as given.
            WebViewActivity.start(context, advertModel.getReq_content());
        } else if (advertModel.getReq_type() == 7) {
            // The null check throws if req_content is null, before any Intent is built. The image
            // url travels under the "url" extra.
            String url = advertModel.getReq_content();
            Intrinsics.checkNotNullParameter(url, "url");
            Intent intent = new Intent(context, AdvertImgActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        } else if (advertModel.getReq_type() == 4) {
            // trim strips the slashes at both ends, leaving "jike.php/v2", so the base url must
            // end with a slash. The advert id is then appended as the id query parameter.
            String root = AppConfig.getInstance().getBaseUrl().toString() + StringsKt.trim("/jike.php/v2", '/');
            WebViewActivity.start(context, root + "/advert_detail_view?id=" + advertModel.getId());
        }
    }
}
