/*
 * Drives the history and favourites screen end to end. While logged out, two offline history rows
 * show, and one is removed with remote keys. A login through LoginVm then reloads the page from
 * the server, and the favourites tab fills after a favourite is added on the server. grid finds
 * each page's list through the fragment manager, and text reads an item's label.
 */
package top.evbetix.kk.modules.historycollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewpager.widget.ViewPager;

import app.di.FontResources;

import cc.i8k.www.AppTest;
import cc.i8k.www.R;

import collection.CollectionFragment;

import com.google.gson.JsonParser;

import history.HistoryFragment;
import history.HistoryHelper;
import history.TestSupport;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import top.evbetix.kk.model.common.BaseResponse;
import top.evbetix.kk.model.history.HistoryEntity;
import top.evbetix.kk.model.videodetailnormal.VodInfo;
import top.evbetix.kk.model.videodetailnormal.VodUrlWithPlayer;
import top.evbetix.kk.modules.loginregister.login.vm.LoginVm;

public class HistoryCollectionActivityTest extends AppTest {
  @Test
  public void localHistoryLoggedOutWithRemovalThenTheServersFavouritesLoggedIn() throws Exception {
    save(1, "山河故道");
    // The pause makes video 2 the newer row, so it is listed first.
    Thread.sleep(5);
    save(2, "夜航");
    HistoryCollectionActivity activity = Robolectric.buildActivity(HistoryCollectionActivity.class).setup().get();
    VerticalGridView history = grid(activity, HistoryFragment.class);
    await(() -> history.getChildCount() == 2);
    assertEquals("夜航", text(history.getChildAt(0), R.id.history_item_name));

    // Down moves the focus onto the list's first row, 夜航, and menu then removes the focused row.
    key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
    key(activity, KeyEvent.KEYCODE_MENU);
    await(() -> history.getChildCount() == 1);
    assertEquals("山河故道", text(history.getChildAt(0), R.id.history_item_name));
    // The removal reached the local store, not just the rows on screen.
    BaseResponse<List<HistoryEntity>> local = TestSupport.call(AppTest::await, c -> HistoryHelper.INSTANCE.list(1, c));
    assertEquals(1, local.getData().size());

    // A login through the login code reloads the open page from the account's history on the server.
    // A home screen's mine page (one that an earlier test left, say) syncs the offline row on the
    // same login, in its own time: the page ends with the server's row, the synced one before it or not.
    TestSupport.login("fan");
    // This login and logout only register the account fan on the server; the app is left logged
    // out before the real login below.
    TestSupport.logout();
    // The app never saved this row, so seeing it on the page shows that the page reads the server.
    server.accounts.get("fan").history.put(3, JsonParser.parseString("{vod_id: 3, vod_name: 星海之外, play_time: 1}").getAsJsonObject());
    new LoginVm().login("fan", "pw");
    // The wait checks the last row rather than a count, because the synced offline row may or may
    // not sit before it.
    await(() -> history.getChildCount() > 0 && "星海之外".equals(text(history.getChildAt(history.getChildCount() - 1), R.id.history_item_name)));
    // The favourite is added straight through the API, so the favourites tab has one server row to
    // show.
    TestSupport.call(AppTest::await, c -> FontResources.getTvApi().collect(Map.of("vod_id", "3"), c));
    // Up returns the focus to the tabs, and right moves to the second tab, pager page 1.
    key(activity, KeyEvent.KEYCODE_DPAD_UP);
    key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
    ViewPager pager = activity.findViewById(R.id.main_content_view_pager);
    assertEquals(1, pager.getCurrentItem());
    VerticalGridView favourites = grid(activity, CollectionFragment.class);
    await(() -> favourites.getChildCount() == 1);
    assertEquals("星海之外", text(favourites.getChildAt(0), R.id.collection_text));

    // At the last tab, right shakes the focused tab (checked as the key lands) and stays there.
    View tab = activity.getWindow().getDecorView().findFocus();
    // dispatchKeyEvent returns true: the key is consumed even though there is no tab to move to.
    assertTrue(activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
    assertNotNull(tab.getAnimation());
    assertSame(tab, activity.getWindow().getDecorView().findFocus());
    assertEquals(1, pager.getCurrentItem());
  }

  private static void save(int id, String name) throws Exception {
    TestSupport.call(AppTest::await, c -> HistoryHelper.INSTANCE.saveHistoryOffline(new VodInfo(id, name, ""), 0, 1000, 9000,
        new VodUrlWithPlayer("line1", 0, List.of()), "正片", c));
  }

  /**
   * Returns the list of the first added fragment of the given class, and fails the test if no such
   * page is among the fragments.
   */
  private static VerticalGridView grid(HistoryCollectionActivity activity, Class<? extends Fragment> page) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (page.isInstance(f)) return f.requireView().findViewById(R.id.video_list_container);
    }
    throw new AssertionError("no page " + page);
  }

  private static String text(View item, int id) {
    return ((TextView) item.findViewById(id)).getText().toString();
  }
}
