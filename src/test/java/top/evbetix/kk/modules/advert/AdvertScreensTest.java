/*
 * Opens the advert image screen on a server image URL and checks that a bitmap replaces the
 * placeholder once it has loaded. It then opens the web view screen through its start helper and
 * checks that the WebView loaded the given page.
 */
package top.evbetix.kk.modules.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import cc.i8k.www.AppTest;
import cc.i8k.www.R;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import top.evbetix.kk.modules.webview.WebViewActivity;

public class AdvertScreensTest extends AppTest {
  @Test
  public void theAdvertImageAndTheWebViewOpenOnTheirUrl() throws Exception {
    String image = "http://127.0.0.1:8899/pic/ad3-detail.jpg";
    AdvertImgActivity advert = Robolectric.buildActivity(AdvertImgActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), AdvertImgActivity.class).putExtra("url", image)).setup().get();
    ImageView cover = advert.findViewById(R.id.cover_image);
    // The placeholder shows until the server's image has loaded.
    assertFalse(cover.getDrawable() instanceof BitmapDrawable);
    await(() -> cover.getDrawable() instanceof BitmapDrawable);

    String page = "http://127.0.0.1:8899/page/vip.html";
    WebViewActivity.start(advert, page);
    // Robolectric does not launch started activities, so the intent the start helper fired is
    // taken from the advert screen's shadow and built here.
    WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(advert).getNextStartedActivity())
        .setup().get();
    WebView view = web.findViewById(R.id.webview);
    assertEquals(page, shadowOf(view).getLastLoadedUrl());
  }
}
