/*
 * Tests the home activity's recommend pages against the content server: rows and load more, the
 * watch history row, the title hiding as focus moves down, back to top and search, and retry after
 * a failed load. Keys go through the activity's window as on a device, so each test's run of D-pad
 * presses follows the layout's focus order. page finds the resumed RecommendFragment's view. rows
 * walks that view: each HorizontalGridView starts a new list, and the item titles and history
 * names under it go into that list.
 */
package hilt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;

import cc.i8k.www.AppTest;
import cc.i8k.www.R;

import history.HistoryHelper;
import history.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import top.evbetix.kk.model.videodetailnormal.VodInfo;
import top.evbetix.kk.model.videodetailnormal.VodUrlWithPlayer;
import top.evbetix.kk.modules.main.MainActivity;
import top.evbetix.kk.modules.search.SearchActivity;
import top.evbetix.kk.modules.videodetail.VideoDetailActivity;

/** On a TV's screen (1080p at xhdpi), where the page shows its first rows. */
@Config(qualifiers = "w960dp-h540dp-xhdpi")
public class RecommendFragmentTest extends AppTest {
  @Test
  public void showsTheServersRowsAndLoadMoreAppendsTheNextPage() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Waiting for at least three rows keeps the get(2) below from failing on a page that is still
    // loading.
    await(() -> page(activity) != null && rows(page(activity)).size() >= 3);
    View page = page(activity);
    assertEquals("新片上线", rows(page).get(0).get(0));
    assertEquals(List.of("观影指南", "新春活动"), rows(page).get(1));
    assertEquals(List.of("山河故道", "夜航"), rows(page).get(2));

    // Down from the nav: the search box, the two advert lines, the first type's row, its "load more".
    for (int i = 0; i < 5; i++) key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
    assertEquals(R.id.load_more_bt, page.findFocus().getId());
    key(activity, KeyEvent.KEYCODE_ENTER);
    // rowOf finds the row by a title it holds, so the check does not depend on row positions. Load
    // more grows the row from 2 to 3 items.
    await(() -> rowOf(page, "山河故道").size() == 3);
    assertEquals(List.of("山河故道", "夜航", "星海之外"), rowOf(page, "山河故道"));

    // Past the last page nothing is added.
    key(activity, KeyEvent.KEYCODE_ENTER);
    // ShadowToast keeps the latest text, so the wait ends once that toast has been shown.
    await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(3, rowOf(page, "山河故道").size());
  }

  @Test
  public void theWatchHistoryLeadsTheSecondLineAndOpensItsVideo() throws Exception {
    // Saves a history entry for video id 4 with the section name 第2集 before the home activity is
    // built, so the first load already includes it.
    TestSupport.call(AppTest::await, c -> HistoryHelper.INSTANCE.saveHistoryOffline(new VodInfo(4, "长街人家", ""), 1,
        5000, 9000, new VodUrlWithPlayer("line1", 0, List.of()), "第2集", c));
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    await(() -> page(activity) != null && rows(page(activity)).size() >= 3 && rows(page(activity)).get(1).contains("长街人家"));
    // The history item leads the second row, ahead of the server's 观影指南.
    assertEquals(List.of("长街人家", "观影指南"), rows(page(activity)).get(1).subList(0, 2));
    TextView remark = page(activity).findViewById(R.id.recommend_history_item_video_remark);
    assertEquals("第2集", remark.getText().toString());

    // Three presses down reach the history item, and ENTER opens VideoDetailActivity with id 4
    // from the saved VodInfo as the int extra.
    for (int i = 0; i < 3; i++) key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
    key(activity, KeyEvent.KEYCODE_ENTER);
    Intent detail = shadowOf(activity).getNextStartedActivity();
    assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals(4, detail.getIntExtra("id", 0));

    // Back from a video without a section name: the first item's holder shows no remark.
    TestSupport.call(AppTest::await, c -> HistoryHelper.INSTANCE.saveHistoryOffline(new VodInfo(1, "夜航", ""), 1,
        5000, 9000, new VodUrlWithPlayer("line1", 0, List.of()), "", c));
    // After pausing and resuming, the await below shows the row refreshed, with the newest entry,
    // video 1, at the front.
    controller.pause().resume();
    await(() -> rows(page(activity)).get(1).get(0).equals("夜航"));
    // findViewById returns the first matching view in the tree, which here is the first history
    // item's remark.
    assertEquals("", ((TextView) page(activity).findViewById(R.id.recommend_history_item_video_remark)).getText().toString());
  }

  @Test
  public void theHomeTitleGivesWayBelowTheFirstRow() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    await(() -> page(activity) != null && rows(page(activity)).size() >= 3);
    View title = activity.findViewById(R.id.top_bar_title);

    // One press down keeps the title, a second press below the first row hides it, and a press up
    // brings it back.
    key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
    assertEquals(View.VISIBLE, title.getVisibility());
    key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
    assertEquals(View.GONE, title.getVisibility());
    key(activity, KeyEvent.KEYCODE_DPAD_UP);
    assertEquals(View.VISIBLE, title.getVisibility());
  }

  @Test
  public void theLastFooterGoesBackToTopWhereTheSearchBoxOpensSearch() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    await(() -> page(activity) != null && rows(page(activity)).size() >= 3);
    // The 电影 page: the search box, its one row, the footer with back to top.
    key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
    // The 电影 page loads when shown and has a single row.
    await(() -> rows(page(activity)).size() == 1);
    for (int i = 0; i < 3; i++) key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
    assertEquals(R.id.back_top_bt, page(activity).findFocus().getId());
    assertEquals(View.GONE, activity.findViewById(R.id.top_bar_title).getVisibility());

    // ENTER on back to top moves focus to the search button and shows the title again.
    key(activity, KeyEvent.KEYCODE_ENTER);
    assertEquals(R.id.search_go_bt, page(activity).findFocus().getId());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.top_bar_title).getVisibility());
    key(activity, KeyEvent.KEYCODE_ENTER);
    assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aFailedPageLoadOffersARetry() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    await(() -> page(activity) != null && rows(page(activity)).size() >= 3);
    // The server stops only after the first page has loaded, so only the next page's load fails.
    server.stop();
    // The next page loads when it is first shown.
    key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
    // A failed load puts a view with id reload into the page.
    await(() -> page(activity).findViewById(R.id.reload) != null);

    // startServer replaces the static server with a new one on the same port, so the retry reaches
    // it.
    startServer();
    page(activity).findViewById(R.id.reload).performClick();
    await(() -> rows(page(activity)).size() == 1);
    assertEquals(List.of("山河故道", "夜航"), rows(page(activity)).get(0));
  }

  /** The view of the shown recommend page. */
  private static View page(MainActivity activity) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      // Only a resumed RecommendFragment counts, and the first one found is returned; null means
      // no page is shown yet.
      if (f instanceof RecommendFragment && f.isResumed()) return f.getView();
    }
    return null;
  }

  /** The titles of each laid-out row's items, rows in order. */
  private static List<List<String>> rows(View view) {
    List<List<String>> rows = new ArrayList<>();
    collect(view, rows, null);
    return rows;
  }

  /** The titles of the row that holds the title. */
  private static List<String> rowOf(View view, String title) {
    for (List<String> row : rows(view)) if (row.contains(title)) return row;
    return List.of();
  }

  private static void collect(View v, List<List<String>> rows, List<String> row) {
    // row is a parameter, so setting it affects only this subtree. A grid's titles go into its own
    // list, and siblings after the grid keep filling the enclosing row.
    if (v instanceof HorizontalGridView) rows.add(row = new ArrayList<>());
    // Titles before the first grid are skipped because row is still null there.
    if (row != null && (v.getId() == R.id.item_video_select_title || v.getId() == R.id.recommend_history_item_video_name)) {
      row.add(((TextView) v).getText().toString());
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), rows, row);
    }
  }
}
