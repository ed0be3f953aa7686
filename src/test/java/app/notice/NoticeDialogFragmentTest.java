/*
 * Tests the notice dialog that the home activity shows with the served notice. It checks the texts
 * and focus, that the detail button opens WebViewActivity with the detail address, and that a
 * notice with no detail offers only one button. showNotice builds MainActivity, runs
 * FragmentJobs.launchInScope on it, and waits until the fragment under its class-name tag has a
 * view.
 */
package app.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cc.i8k.www.AppTest;
import cc.i8k.www.R;
import com.google.gson.JsonObject;
import coroutine.FragmentJobs;
import org.junit.Test;
import org.robolectric.Robolectric;
import top.evbetix.kk.modules.main.MainActivity;
import top.evbetix.kk.modules.webview.WebViewActivity;

public class NoticeDialogFragmentTest extends AppTest {
  private MainActivity activity;

  /** The home screen runs what follows its upgrade dialog: the server's notice shows. */
  private NoticeDialogFragment showNotice() throws Exception {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    FragmentJobs.launchInScope(activity);
    await(() -> notice() != null && notice().getView() != null);
    return notice();
  }

  private NoticeDialogFragment notice() {
    return (NoticeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(NoticeDialogFragment.class.getName());
  }

  private static boolean shown(View v) {
    return v.getVisibility() == View.VISIBLE;
  }

  @Test
  public void theServersNoticeShowsAndItsDetailOpensInTheWebView() throws Exception {
    View view = showNotice().requireView();
    assertEquals("公告", ((TextView) view.findViewById(R.id.title)).getText().toString());
    assertEquals("欢迎使用本应用，祝您观影愉快。", ((TextView) view.findViewById(R.id.content)).getText().toString());
    // With a detail, the two-button container shows, the single-button one is gone, and focus
    // starts on cancel.
    assertTrue(shown(view.findViewById(R.id.un_focus_container)));
    assertEquals(View.GONE, view.findViewById(R.id.force_bt_container).getVisibility());
    assertTrue(view.findViewById(R.id.cancel_bt).isFocused());

    view.findViewById(R.id.confirm_bt).performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
    // The detail address reaches WebViewActivity as the url string extra.
    assertEquals("http://127.0.0.1:8899/jike.php/v2/notice_detail_view?id=1", next.getStringExtra("url"));
    // Opening the detail also closes the dialog.
    await(() -> notice() == null);
  }

  @Test
  public void aNoticeWithoutDetailOffersTheOneButton() throws Exception {
    // This edits the first served notice in place in the class's shared server data, and finally
    // restores content_empty to 0 so later tests see the notice with its detail.
    JsonObject served = server.data.getAsJsonArray("notices").get(0).getAsJsonObject();
    served.addProperty("content_empty", 1);
    try {
      View view = showNotice().requireView();
      assertTrue(shown(view.findViewById(R.id.force_bt_container)));
      assertEquals(View.GONE, view.findViewById(R.id.un_focus_container).getVisibility());
      assertTrue(view.findViewById(R.id.force_bt).isFocused());

      view.findViewById(R.id.force_bt).performClick();
      await(() -> notice() == null);
      // The single button only closes the dialog; no activity is started.
      assertNull(shadowOf(activity).getNextStartedActivity());
    } finally {
      served.addProperty("content_empty", 0);
    }
  }
}
