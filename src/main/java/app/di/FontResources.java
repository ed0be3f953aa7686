/*
 * Supplies a lazily set TvApi holder, fixed lists of attribute ids, and a Glide transcoder that
 * turns a decoded GIF back into its raw bytes.
 */
package app.di;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public class FontResources implements ResourceTranscoder<GifDrawable, byte[]> {
    /**
     * Written from outside and read through getTvApi; volatile makes a value set on one thread
     * visible to readers on other threads.
     */
    public static volatile TvApi tvApi;
    /**
     * Each array lists platform attribute ids before the app's own. If one is passed to
     * obtainStyledAttributes, each TypedArray index follows this order, so reordering entries
     * shifts every index.
     */
    public static final int[] COLOR_STATE_LIST_ITEM = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            cc.i8k.www.R.attr.alpha, cc.i8k.www.R.attr.lStar};
    public static final int[] FONT_FAMILY = {cc.i8k.www.R.attr.fontProviderAuthority, cc.i8k.www.R.attr.fontProviderCerts,
            cc.i8k.www.R.attr.fontProviderFetchStrategy, cc.i8k.www.R.attr.fontProviderFetchTimeout,
            cc.i8k.www.R.attr.fontProviderPackage, cc.i8k.www.R.attr.fontProviderQuery,
            cc.i8k.www.R.attr.fontProviderSystemFontFamily};
    public static final int[] FONT_FAMILY_FONT = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
            android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, cc.i8k.www.R.attr.font,
            cc.i8k.www.R.attr.fontStyle, cc.i8k.www.R.attr.fontVariationSettings, cc.i8k.www.R.attr.fontWeight,
            cc.i8k.www.R.attr.ttcIndex};
    public static final int[] GRADIENT_COLOR = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
            android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
            android.R.attr.endY};
    public static final int[] GRADIENT_COLOR_ITEM = {android.R.attr.color, android.R.attr.offset};

    /**
     * 返回已初始化的 TvApi 实例
     */
    public static final TvApi getTvApi() {
        // Reads the volatile field once, so the null check and the return see the same value. When
        // the field is null, Kotlin's Intrinsics throws UninitializedPropertyAccessException
        // naming tvApi.
        TvApi api = tvApi;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvApi");
            throw null;
        }
        return api;
    }


    /**
     * 取出资源中的缓冲区并转换为字节资源
     *
     * @param input   输入资源
     * @param options 加载选项
     * @return 字节资源
     */
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> input, Options options) {
        // Glide calls this when a GIF is requested as bytes; the drawable's source buffer becomes
        // the byte array that the BytesResource wraps.
        ByteBuffer buffer = input.get().getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(buffer));
    }

}
