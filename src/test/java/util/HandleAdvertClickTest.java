/*
 * Checks that handleAdvertClick opens a different screen for each of the first four adverts in the
 * test server's data, read with Gson into AdvertModel. The host is a bare FragmentActivity, so
 * only the started intents are inspected: their target class and their id or url extra. For the
 * fourth advert the test also fetches the url over HTTP and checks the page body, so the test
 * server must answer that path.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import cc.i8k.www.AppTest;

import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;

import top.evbetix.kk.model.common.AdvertModel;
import top.evbetix.kk.modules.advert.AdvertImgActivity;
import top.evbetix.kk.modules.videodetail.VideoDetailActivity;
import top.evbetix.kk.modules.webview.WebViewActivity;

public class HandleAdvertClickTest extends AppTest {
  @Test
  public void anAdvertOpensTheScreenItsTypeNames() throws Exception {
    FragmentActivity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // The indexes rely on the order of the server's adverts; each one is expected to lead to a
    // different screen.
    AdvertModel[] adverts = new Gson().fromJson(server.data.get("adverts"), AdvertModel[].class);

    AdvertUtilKt.handleAdvertClick(app, adverts[0]);
    // getNextStartedActivity removes the intent it returns, so each read gets the intent from the
    // click just before it.
    Intent detail = shadowOf(app).getNextStartedActivity();
    assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
    // The 3 must come from the advert; a missing extra would give the default 0.
    assertEquals(3, detail.getIntExtra("id", 0));

    AdvertUtilKt.handleAdvertClick(app, adverts[1]);
    Intent web = shadowOf(app).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("http://127.0.0.1:8899/page/vip.html", web.getStringExtra("url"));

    AdvertUtilKt.handleAdvertClick(app, adverts[2]);
    Intent image = shadowOf(app).getNextStartedActivity();
    assertEquals(AdvertImgActivity.class.getName(), image.getComponent().getClassName());
    assertEquals("http://127.0.0.1:8899/pic/ad3-detail.jpg", image.getStringExtra("url"));

    // Type 4: the server's detail page of the advert, in the web view.
    AdvertUtilKt.handleAdvertClick(app, adverts[3]);
    Intent page = shadowOf(app).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    String url = page.getStringExtra("url");
    // The url joins the server base, the advert_detail_view path and the advert's id.
    assertEquals("http://127.0.0.1:8899/jike.php/v2/advert_detail_view?id=4", url);
    // try-with-resources closes the stream even when the assertion fails; readAllBytes needs Java
    // 9 or later.
    try (InputStream in = new URL(url).openStream()) {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>新春活动</h1>"));
    }
  }
}
