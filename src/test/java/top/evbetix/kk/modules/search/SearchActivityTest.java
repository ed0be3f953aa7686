/*
 * Exercises the search screen: typing on the on-screen keyboard, results from the server, the
 * search history saved in MMKV, hot keywords, the empty state and paging. Each test calls open
 * first, which sets the controller and activity fields the helpers read. The helpers walk the view
 * tree by id and match items by their labels rather than by position.
 */
package top.evbetix.kk.modules.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.i8k.www.AppTest;
import cc.i8k.www.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import top.evbetix.kk.modules.search.wdiget.SearchVerticalGridView;
import top.evbetix.kk.modules.videodetail.VideoDetailActivity;

/**
 * Fixes the screen size that the layouts and grids are measured against.
 */
@Config(qualifiers = "w960dp-h540dp")
public class SearchActivityTest extends AppTest {
  private ActivityController<SearchActivity> controller;
  private SearchActivity activity;

  @Test
  public void typedLettersFindTheServersVideosAndAnOpenedOneLeadsTheHistory() throws Exception {
    open();
    type("Y", "H");
    List<String> expected = new ArrayList<>();
    // The expected names come from the server's own search, and the next assertion pins them to
    // two names.
    for (JsonObject v : server.search("YH")) expected.add(v.get("vod_name").getAsString());
    assertEquals(Arrays.asList("夜航", "夜航人"), expected);
    await(() -> results().equals(expected));

    clickResult("夜航人");
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
    // The opened video's id goes along as the id extra, 6 for 夜航人.
    assertEquals(6, next.getIntExtra("id", 0));
    // After the screen pauses and resumes, the history shows the name that was opened.
    controller.pause().resume();
    await(() -> history().equals(Arrays.asList("夜航人")));
  }

  @Test
  public void theHistoryKeepsTwelveNamesNewestFirstWithoutRepeats() throws Exception {
    List<String> old = new ArrayList<>();
    for (int i = 1; i <= 11; i++) old.add("旧" + i);
    // Twelve names in all, the last one a name the search below finds.
    old.add("山河故道");
    MMKV.defaultMMKV().putString("search_history", new Gson().toJson(old));
    open();
    await(() -> history().equals(old));
    type("S", "H");
    await(() -> results().size() == 6);

    clickResult("山河故道");
    clickResult("云上茶园");
    // Traced: 山河故道 moves from the end to the front without a repeat, then 云上茶园 goes in front of
    // it; the thirteen names are cut to twelve by dropping 旧11, which leaves 云上茶园, 山河故道, 旧1 to
    // 旧10.
    List<String> expected = new ArrayList<>(Arrays.asList("云上茶园", "山河故道"));
    expected.addAll(old.subList(0, 10));
    List<String> kept = new Gson().fromJson(MMKV.defaultMMKV().getString("search_history", "[]"),
        new TypeToken<List<String>>() {}.getType());
    assertEquals(expected, kept);
    controller.pause().resume();
    await(() -> history().equals(expected));
  }

  @Test
  public void historyAndHotKeywordsSearchAsTheyAre() throws Exception {
    MMKV.defaultMMKV().putString("search_history", "[\"星海少年\"]");
    open();
    await(() -> history().equals(Arrays.asList("星海少年")));
    find(activity.findViewById(R.id.search_history_hot_container), R.id.key_name).get(0).performClick();
    await(() -> results().equals(Arrays.asList("星海少年")));

    for (TextView v : find(activity.findViewById(R.id.search_history_hot_container), R.id.key_name)) {
      // A hot keyword is clicked through its item, the text's parent, and its text fills the
      // search field.
      if (v.getText().toString().equals("夜航")) ((View) v.getParent()).performClick();
    }
    await(() -> results().equals(Arrays.asList("夜航", "夜航人")));
    assertEquals("夜航", ((TextView) activity.findViewById(R.id.search_text)).getText().toString());

    // Cleared and typed anew, delete takes back one key.
    activity.findViewById(R.id.clear_bt).performClick();
    type("Y", "H");
    activity.findViewById(R.id.delete_bt).performClick();
    assertEquals("Y", ((TextView) activity.findViewById(R.id.search_text)).getText().toString());
  }

  @Test
  public void aSearchThatFindsNothingSaysSoAndDeleteSearchesAgain() throws Exception {
    open();
    type("S");
    await(() -> results().size() == 6);
    View empty = activity.findViewById(R.id.search_content_empty);
    assertFalse(empty.isShown());

    // Adding Q makes the query SQ, for which the server finds nothing.
    type("Q");
    await(empty::isShown);
    assertEquals(0, results().size());

    // Delete brings the query back to S and searches again without another key.
    activity.findViewById(R.id.delete_bt).performClick();
    await(() -> results().size() == 6);
    assertFalse(empty.isShown());
  }

  @Test
  public void theNextPageLoadsAtTheLastRow() throws Exception {
    open();
    type("A");
    // The first page brings eight of the server's matches for A.
    await(() -> results().size() == 8);
    SearchVerticalGridView grid = activity.findViewById(R.id.search_content_grid);
    grid.requestFocus();
    // Selecting a row while the grid has focus loads the next page, and the wait ends once every
    // server match is listed.
    grid.setSelectedPosition(1);
    await(() -> results().size() == server.search("A").size());
  }

  private void open() throws InterruptedException {
    controller = Robolectric.buildActivity(SearchActivity.class).setup();
    activity = controller.get();
    // Waits until the keyword container holds at least one keyword, history or hot.
    await(() -> !find(activity.findViewById(R.id.search_history_hot_container), R.id.key_name).isEmpty());
  }

  /**
   * Each key is pressed, in the order given, by clicking every keyboard key whose label equals it.
   */
  private void type(String... keys) {
    for (String key : keys) {
      for (TextView v : find(activity.findViewById(R.id.search_keyboard_container), R.id.keyboard_key)) {
        if (v.getText().toString().equals(key)) v.performClick();
      }
    }
  }

  /**
   * Clicks the item, the text's parent, of each result whose name matches.
   */
  private void clickResult(String name) {
    for (TextView v : find(activity.findViewById(R.id.search_content_grid), R.id.item_video_unselect_video_name)) {
      if (v.getText().toString().equals(name)) ((View) v.getParent()).performClick();
    }
  }

  private List<String> results() {
    List<String> names = new ArrayList<>();
    for (TextView v : find(activity.findViewById(R.id.search_content_grid), R.id.item_video_unselect_video_name)) {
      names.add(v.getText().toString());
    }
    return names;
  }

  /** The history keywords shown (the hot ones sit in nav_item_container). */
  private List<String> history() {
    List<String> names = new ArrayList<>();
    for (TextView v : find(activity.findViewById(R.id.search_history_hot_container), R.id.key_name)) {
      // Hot keywords are told apart by their parent's id and left out.
      if (((View) v.getParent()).getId() != R.id.nav_item_container) names.add(v.getText().toString());
    }
    return names;
  }

  /**
   * Walks the tree depth first, root included, and casts each match to TextView, so a view with
   * that id that is not a TextView throws.
   */
  private static List<TextView> find(View view, int id) {
    List<TextView> out = new ArrayList<>();
    if (view.getId() == id) out.add((TextView) view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(find(((ViewGroup) view).getChildAt(i), id));
    }
    return out;
  }
}
