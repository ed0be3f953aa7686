/*
 * Drives the video detail screen against the server's videos. It covers playback, pausing, seeking
 * and resuming from saved history, a failing source with its error actions and retry,
 * recommendations, the trial limit that asks for a login, moving on to the next section, and
 * collecting. Time advances only through play, which runs the main looper's clock, so every
 * position check follows from the seconds played. open waits for the player to be prepared, and
 * each test starts logged out.
 */
package top.evbetix.kk.modules.videodetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AlertDialogFragment;

import cc.i8k.www.AppTest;
import cc.i8k.www.R;

import history.TestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import player.DetailPlayerExtractedUrlActivity;

import ui.loginregister.LoginRegisterDialog;
import videodetail.playerdialog.PlayerDialog;

public class VideoDetailActivityTest extends AppTest {
  @Before
  public void loggedOut() {
    TestSupport.logout();
  }

  @Test
  public void aVideoPlaysPausesSeeksAndResumesWhereItStoppedOnTheNextOpen() throws Exception {
    VideoDetailActivity activity = open(4);
    assertEquals("长街人家", text(activity, R.id.video_detail_vod_title));
    assertEquals(List.of("第1集", "第2集", "第3集"), texts(activity.findViewById(R.id.video_content_container), R.id.title));
    // Five seconds of play on the prepared player show as 00:05.
    play(5);
    assertEquals("00:05", text(activity, R.id.bottom_bar_current_position));

    activity.findViewById(R.id.video_detail_player_right_full_screen_bt).performClick();
    // Centre on the full-screen player pauses it: five more seconds leave the position at 00:05,
    // with the bottom bar up.
    key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
    play(5);
    assertTrue(activity.findViewById(R.id.video_player_full_bottom_bar).isShown());
    assertEquals("00:05", text(activity, R.id.bottom_bar_current_position));

    key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
    // Centre resumes and right seeks; going from 00:05 to 00:17 with two seconds of play means the
    // seek moved 10 seconds.
    key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
    play(2);
    assertEquals("00:17", text(activity, R.id.bottom_bar_current_position));

    // Back closes the controls, leaves full screen, then the page; the next open starts where the
    // history says, at the last even second (16).
    key(activity, KeyEvent.KEYCODE_BACK);
    key(activity, KeyEvent.KEYCODE_BACK);
    key(activity, KeyEvent.KEYCODE_BACK);
    assertTrue(activity.isFinishing());
    VideoDetailActivity again = open(4);
    play(1);
    // The saved 16 seconds plus one second of play give 00:17.
    assertEquals("00:17", text(again, R.id.bottom_bar_current_position));
  }

  @Test
  public void aSourceThatCannotOpenTriesTheNextParseThenShowsTheErrorWhoseRetryPlaysAgain() throws Exception {
    // Line one of video 2 opens on its second play URL; line two has only one, which is gone.
    VideoDetailActivity activity = open(2);
    View error = activity.findViewById(R.id.video_player_error_view);
    assertFalse(error.isShown());

    // Opens the dialog that lists the lines.
    activity.findViewById(R.id.video_detail_player_right_player_bt).performClick();
    await(() -> dialog(activity, PlayerDialog.class) != null);
    // The dialog opens on the current line; down and centre pick the next, as on a remote.
    key(dialog(activity, PlayerDialog.class).requireDialog().getWindow(), KeyEvent.KEYCODE_DPAD_DOWN);
    key(dialog(activity, PlayerDialog.class).requireDialog().getWindow(), KeyEvent.KEYCODE_DPAD_CENTER);
    // Playing 正片 on line two reaches its only URL, which the server no longer serves.
    click(activity.findViewById(R.id.video_content_container), "正片");
    await(error::isShown);

    // The real URL action shows the URL that failed; the error report tells it in a dialog.
    activity.findViewById(R.id.normal_player_error_view_hls_real_url).performClick();
    Intent real = shadowOf(activity).getNextStartedActivity();
    // Robolectric does not start the activity, so the fired intent is built here to read the text
    // it shows.
    Activity shown = Robolectric.buildActivity(DetailPlayerExtractedUrlActivity.class, real).setup().get();
    assertEquals("线路二 正片\nhttp://127.0.0.1:8899/gone/2/line2/1.m3u8",
        ((TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    activity.findViewById(R.id.normal_player_error_view_error_report).performClick();
    await(() -> dialog(activity, AlertDialogFragment.class) != null);
    assertEquals("夜航 线路二 正片 无法播放：http://127.0.0.1:8899/gone/2/line2/1.m3u8",
        ((TextView) dialog(activity, AlertDialogFragment.class).requireView().findViewById(R.id.title)).getText().toString());
    dialog(activity, AlertDialogFragment.class).requireView().findViewById(R.id.right_button).performClick();

    // Points line two's first URL at media the server serves, so the retry can succeed.
    server.video(2).getAsJsonArray("vod_play").get(1).getAsJsonObject().getAsJsonArray("urls").get(0).getAsJsonObject()
        .addProperty("url", "http://127.0.0.1:8899/media/2/line2/1.m3u8");
    activity.findViewById(R.id.normal_player_error_view_retry).performClick();
    await(() -> !error.isShown() && prepared(activity));
    play(2);
    assertEquals("00:02", text(activity, R.id.bottom_bar_current_position));
    // The retry stayed on line two instead of going back to line one.
    assertEquals("线路二", text(activity, R.id.video_detail_player_right_player_name));
  }

  @Test
  public void aRecommendationOpensItsOwnDetail() throws Exception {
    VideoDetailActivity activity = open(2);
    RecyclerView rows = activity.findViewById(R.id.video_content_container);
    // Scrolls so the recommendation rows get laid out; find only sees views that exist.
    rows.scrollToPosition(5);
    await(() -> find(rows, "山河故道") != null);
    click(rows, "山河故道");
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
    // 山河故道 is video 1 in the server's data.
    assertEquals(1, next.getIntExtra("id", 0));
  }

  @Test
  public void theTrialEndsOnTheLoginViewWhoseLoginLetsItPlayOn() throws Exception {
    // Registers viewer on the server and leaves the app logged out.
    TestSupport.login("viewer");
    TestSupport.logout();
    VideoDetailActivity activity = open(3);
    // Thirty seconds of play reach the end of the trial.
    play(30);
    View noPermission = activity.findViewById(R.id.video_player_no_permission_view);
    assertTrue(noPermission.isShown());
    assertEquals("试看结束，登录后可观看完整视频", text(activity, R.id.normal_player_no_permission_view_title));
    // Playing on leaves the position at 00:30, because playback stops at the limit.
    play(5);
    assertEquals("00:30", text(activity, R.id.bottom_bar_current_position));

    activity.findViewById(R.id.normal_player_no_permission_view_bt).performClick();
    await(() -> dialog(activity, LoginRegisterDialog.class) != null
        && dialog(activity, LoginRegisterDialog.class).getView().findViewById(R.id.login_submit) != null);
    View login = dialog(activity, LoginRegisterDialog.class).getView();
    ((EditText) login.findViewById(R.id.login_account)).setText("viewer");
    ((EditText) login.findViewById(R.id.login_pwd)).setText("pw");
    login.findViewById(R.id.login_submit).performClick();
    await(() -> dialog(activity, LoginRegisterDialog.class) == null && !noPermission.isShown());
    // Waits until playback reports a position past 00:00 before counting more seconds.
    await(() -> !"00:00".equals(text(activity, R.id.bottom_bar_current_position)));
    play(5);
    assertFalse(noPermission.isShown());
    // Fixed-width mm:ss strings compare in time order, so this checks that playback passed 00:33,
    // carrying on from the trial's 00:30 rather than starting over.
    assertTrue(text(activity, R.id.bottom_bar_current_position).compareTo("00:33") > 0);
  }

  @Test
  public void theNextSectionPlaysWhenOneEnds() throws Exception {
    VideoDetailActivity activity = open(4);
    activity.findViewById(R.id.video_detail_player_right_full_screen_bt).performClick();
    // If each right key seeks 10 seconds, as in the first test, 59 presses reach 09:50 of the
    // 10:00 section, so 10 seconds of play end it.
    for (int i = 0; i < 59; i++) {
      key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
    }
    play(10);
    await(() -> "长街人家 第2集".equals(text(activity, R.id.top_var_video_title)));
    await(() -> prepared(activity));
    play(3);
    // The next section starts from zero, not from the position the previous one ended at.
    assertEquals("00:03", text(activity, R.id.bottom_bar_current_position));
  }

  @Test
  public void collectAsksForALoginThenCollectsAndCancelsOnTheServer() throws Exception {
    VideoDetailActivity activity = open(1);
    View collect = activity.findViewById(R.id.video_detail_player_right_collect_bt);
    collect.performClick();
    // Logged out, collect opens the login dialog instead of collecting.
    await(() -> dialog(activity, LoginRegisterDialog.class) != null);

    // Logs in outside the dialog; the next click picks up the stored token.
    String token = TestSupport.login("collector");
    collect.performClick();
    await(() -> "已收藏".equals(text(activity, R.id.video_detail_player_right_collect_bt_text)));
    // The favourite is checked on the server under the same token.
    assertTrue(server.tokens.get(token).favourites.containsKey(1));
    collect.performClick();
    await(() -> "收藏".equals(text(activity, R.id.video_detail_player_right_collect_bt_text)));
    assertFalse(server.tokens.get(token).favourites.containsKey(1));
  }

  /** Opens the video's detail and waits until its player is prepared (the duration shows). */
  private static VideoDetailActivity open(int id) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", id);
    VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    // The total-position view is checked for presence first, because prepared reads it without a
    // null check.
    await(() -> activity.findViewById(R.id.bottom_bar_total_position) != null && prepared(activity));
    return activity;
  }

  /** The player is prepared: its duration shows and it no longer loads. */
  private static boolean prepared(Activity activity) {
    // 10:00 is the duration the videos in these tests report.
    return "10:00".equals(text(activity, R.id.bottom_bar_total_position))
        && activity.findViewById(R.id.video_player_loading_view).getVisibility() != View.VISIBLE
        && activity.findViewById(R.id.video_player_full_loading_view).getVisibility() != View.VISIBLE;
  }

  /** Lets the player play that long on the main looper's clock. */
  private static void play(long seconds) {
    // Advancing the main looper's clock is what moves the player's position.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * Looked up with the class name as its tag; returns null until the dialog's view exists, so
   * waits on it also cover the view's creation.
   */
  private static DialogFragment dialog(VideoDetailActivity activity, Class<? extends DialogFragment> type) {
    DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    return dialog == null || dialog.getView() == null ? null : dialog;
  }

  private static List<String> texts(View root, int id) {
    List<String> out = new ArrayList<>();
    if (root.getId() == id && root instanceof TextView) out.add(((TextView) root).getText().toString());
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
    }
    return out;
  }

  /** Clicks the item whose title is this text. */
  private static void click(View root, String text) {
    // The matched text is the title, and its parent is the clickable item; idling the main looper
    // runs what the click posts.
    View view = find(root, text);
    ((View) view.getParent()).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Returns the first match found depth first, or null; click throws NullPointerException when
   * nothing matches.
   */
  private static View find(View root, String text) {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = find(((ViewGroup) root).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
