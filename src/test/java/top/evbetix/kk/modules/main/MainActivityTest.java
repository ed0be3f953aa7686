/*
 * Checks the home screen's nav against the server. The nav's six items load, the pager starts on
 * page 1 and follows the nav when right is pressed, and a failed nav load shows a reload button
 * that refills the nav once the server is back.
 */
package top.evbetix.kk.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cc.i8k.www.AppTest;
import cc.i8k.www.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import top.evbetix.kk.modules.main.widget.MainNavGridView;

public class MainActivityTest extends AppTest {
  @Test
  public void showsTheServersNavsAndMovesThePagerWithTheNav() throws Exception {
    // The nav list comes before the window's first layout (as a quick answer can): the nav keeps the focus.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null);
    MainNavGridView nav = controller.get().findViewById(R.id.main_nav);
    await(() -> nav.getAdapter().getItemCount() == 6);
    MainActivity activity = controller.resume().visible().get();
    await(() -> nav.getChildCount() == 6);

    assertEquals("极客TV", ((TextView) activity.findViewById(R.id.top_bar_app_name)).getText().toString());
    assertEquals("推荐", ((TextView) nav.getChildAt(1).findViewById(R.id.nav_item_title)).getText().toString());
    ViewPager pager = activity.findViewById(R.id.pager);
    // The pager starts on the nav's second item.
    assertEquals(1, pager.getCurrentItem());

    key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
    await(() -> pager.getCurrentItem() == 2);
    assertEquals(2, nav.getSelectedPosition());
  }

  @Test
  public void aFailedNavLoadOffersARetry() throws Exception {
    // With the server stopped, the nav request fails and the reload view appears.
    server.stop();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    await(() -> activity.findViewById(R.id.reload) != null);
    MainNavGridView nav = activity.findViewById(R.id.main_nav);
    assertEquals(0, nav.getChildCount());

    // The server must be running again before the click, or the reload would fail a second time.
    startServer();
    activity.findViewById(R.id.reload).performClick();
    await(() -> nav.getChildCount() == 6);
    assertFalse(activity.findViewById(R.id.reload).isShown());
  }
}
