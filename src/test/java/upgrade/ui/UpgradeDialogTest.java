/*
 * Checks the upgrade dialog against the test server's version data. It covers the update check on
 * the home screen's mine page, and the dialog opened directly from that data through downloading,
 * installing, a forced upgrade and a failed download. Tests change server.data's "version" object
 * in place before the home screen asks for it; the @Before copy and the @After restore keep those
 * changes from reaching the next test. startHome() must run before any view lookup because it sets
 * activity, and openDialog() also sets dialog, which shown() and back() need.
 */
package upgrade.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import cc.i8k.www.AppTest;
import cc.i8k.www.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import top.evbetix.kk.model.upgrade.VersionModel;
import top.evbetix.kk.modules.main.MainActivity;
import top.evbetix.kk.modules.main.widget.MainNavGridView;

public class UpgradeDialogTest extends AppTest {
  private JsonObject version;
  private MainActivity activity;
  private UpgradeDialog dialog;

  @Before
  public void keepTheServersVersion() throws Exception {
    // deepCopy is needed because tests edit serverVersion() in place with addProperty; a plain
    // reference would carry those edits into the restore.
    version = server.data.getAsJsonObject("version").deepCopy();
    // FileProvider keeps the roots it found in a static map, while Robolectric gives each test new
    // app directories.
    Field roots = FileProvider.class.getDeclaredField("sCache");
    // The field is private, hence setAccessible, and get(null) works because it is static.
    roots.setAccessible(true);
    ((Map<?, ?>) roots.get(null)).clear();
  }

  @After
  public void restoreTheServersVersion() {
    server.data.add("version", version);
  }

  private JsonObject serverVersion() {
    return server.data.getAsJsonObject("version");
  }

  private void startHome() throws Exception {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    MainNavGridView nav = activity.findViewById(R.id.main_nav);
    // Six children in the nav grid are the test's sign that the home screen has loaded and can
    // take key input.
    await(() -> nav.getChildCount() == 6);
  }

  /** Home screen, mine page, "check for update". */
  private void checkForUpdate() throws Exception {
    startHome();
    // Moving left brings the pager to item 0, the page holding check_update; the wait covers both
    // the page change and the view appearing.
    key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
    ViewPager pager = activity.findViewById(R.id.pager);
    await(() -> pager.getCurrentItem() == 0 && activity.findViewById(R.id.check_update) != null);
    activity.findViewById(R.id.check_update).performClick();
  }

  /** The upgrade dialog with the server's version, as the update check shows it. */
  private void openDialog() throws Exception {
    startHome();
    VersionModel model = new Gson().fromJson(serverVersion(), VersionModel.class);
    new MainUpgradeDialog(model, activity).show(activity.getSupportFragmentManager(), "upgrade");
    // The assignment inside the condition stores the fragment in the field that shown() and back()
    // read; the tag matches the one passed to show().
    await(() -> (dialog = (UpgradeDialog) activity.getSupportFragmentManager().findFragmentByTag("upgrade")) != null
        && dialog.getView() != null);
  }

  private boolean shown(int id) {
    View v = dialog.getView().findViewById(id);
    // findViewById returns null for an id missing from the dialog's view, so this throws rather
    // than answering false.
    return v.getVisibility() == View.VISIBLE;
  }

  private void back() {
    // The key goes to the dialog's own window, not the activity's, so the dialog's key handling
    // receives it.
    key(dialog.requireDialog().getWindow(), KeyEvent.KEYCODE_BACK);
  }

  @Test
  public void checkForUpdateOnTheMinePageOffersTheNewerVersion() throws Exception {
    checkForUpdate();
    // The update check adds its dialog under MainUpgradeDialog's class name, unlike openDialog()'s
    // "upgrade" tag.
    await(() -> (dialog = (UpgradeDialog) activity.getSupportFragmentManager()
        .findFragmentByTag(MainUpgradeDialog.class.getName())) != null && dialog.getView() != null);
    assertEquals("v1.1.0", ((TextView) dialog.getView().findViewById(R.id.version_name)).getText().toString());
    assertEquals(serverVersion().get("content").getAsString(),
        ((TextView) dialog.getView().findViewById(R.id.content)).getText().toString());
    assertTrue(shown(R.id.confirm_bt));
    // With is_force as the server gives it, the forced buttons stay hidden; the forced test sets
    // is_force to 1 to get them.
    assertFalse(shown(R.id.force_bt_container));
    assertEquals("发现新版本", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void noNewerVersionIsSaidSo() throws Exception {
    // A version_code of 1 is expected not to count as newer, so the check only shows a toast and
    // adds no dialog.
    serverVersion().addProperty("version_code", 1);
    checkForUpdate();
    await(() -> "您的软件已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(activity.getSupportFragmentManager().findFragmentByTag(MainUpgradeDialog.class.getName()));
  }

  @Test
  public void theDownloadReachesFullAndInstalls() throws Exception {
    openDialog();
    dialog.getView().findViewById(R.id.confirm_bt).performClick();
    // The progress shows: the download's progress steps wait for the main thread, so it cannot end within the click.
    assertTrue(shown(R.id.process_container));
    await(() -> shown(R.id.install_bt_container));
    // Only after the install buttons show must the progress text read 100% and the progress
    // container be hidden.
    assertEquals("100%", ((TextView) dialog.getView().findViewById(R.id.progress_present)).getText().toString());
    assertFalse(shown(R.id.process_container));

    dialog.getView().findViewById(R.id.install_bt).performClick();
    Intent install = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    // The length check, 256 × 1024 = 262144 bytes, rules out an empty or tiny file at that path.
    File apk = new File(activity.getExternalFilesDir("apk"), "upgrade.apk");
    assertTrue(apk.length() > 256 * 1024);
  }

  @Test
  public void aForcedUpgradeOffersOnlyUpgradeAndInstallsByItself() throws Exception {
    // is_force 1 makes the dialog show force_bt and hide the un_focus choice.
    serverVersion().addProperty("is_force", 1);
    openDialog();
    assertTrue(shown(R.id.force_bt_container));
    assertFalse(shown(R.id.un_focus_container));

    dialog.getView().findViewById(R.id.force_bt).performClick();
    await(() -> shown(R.id.install_bt_container));
    // There is no install click here: the install intent is expected to be started once the
    // download ends.
    Intent install = shadowOf(activity).getNextStartedActivity();
    assertEquals("application/vnd.android.package-archive", install.getType());
  }

  @Test
  public void aFailedDownloadGoesBackToTheChoiceAndBackTwiceCloses() throws Exception {
    // A URL the download is expected to fail on.
    serverVersion().addProperty("download_url", "http://127.0.0.1:8899/gone/app-1.1.0.apk");
    openDialog();
    // A download refused at once may fail within the click, before the progress would show.
    dialog.getView().findViewById(R.id.confirm_bt).performClick();
    await(() -> shown(R.id.un_focus_container));
    assertFalse(shown(R.id.process_container));

    back();
    // The first back only shows a toast and keeps the dialog; only a second back dismisses it.
    assertEquals("再按一次取消更新", ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isAdded());
    back();
    // Dismissal is awaited, since removing the fragment need not finish within the key press.
    await(() -> !dialog.isAdded());
  }
}
