/*
 * Tests the mine page of the home screen: registering from the user card, the card's listeners
 * after it is redrawn, and a stored login the server no longer knows. openMinePage sets the
 * activity field that shown and every test read, so each test calls it before looking at any view.
 * Logging out after each test keeps its login from reaching the next test.
 */
package top.evbetix.kk.modules.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.mine.user.MineUserInfoPresenter;

import cc.i8k.www.AppTest;
import cc.i8k.www.R;
import com.tencent.mmkv.MMKV;

import history.TestSupport;

import java.time.Duration;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import top.evbetix.kk.modules.main.MainActivity;
import top.evbetix.kk.modules.main.widget.MainNavGridView;
import ui.loginregister.LoginRegisterDialog;
import util.LoginUtil;

public class MineFragmentTest extends AppTest {
  private MainActivity activity;

  @After
  public void loggedOut() {
    TestSupport.logout();
  }

  /** Starts the home screen and moves from the nav to the mine page, page 0. */
  private void openMinePage() throws Exception {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    MainNavGridView nav = activity.findViewById(R.id.main_nav);
    await(() -> nav.getChildCount() == 6);
    // The pager opens on page 1, so one left key from the nav reaches the mine page, page 0.
    key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
    ViewPager pager = activity.findViewById(R.id.pager);
    // Waits for the page to be both current and inflated, since shown throws on a missing view.
    await(() -> pager.getCurrentItem() == 0 && activity.findViewById(R.id.login_bt) != null);
  }

  private boolean shown(int id) {
    // Reads only the view's own visibility, not its parents', and throws NullPointerException if
    // the id is not in the layout.
    return activity.findViewById(id).getVisibility() == View.VISIBLE;
  }

  @Test
  public void registeringFromTheUserCardShowsTheUserOnIt() throws Exception {
    openMinePage();
    assertTrue(shown(R.id.login_bt));
    assertFalse(shown(R.id.user_info_name));

    activity.findViewById(R.id.login_bt).performClick();
    // A one-element array lets the waiting lambda keep the dialog it finds.
    LoginRegisterDialog[] dialog = new LoginRegisterDialog[1];
    await(() -> (dialog[0] = (LoginRegisterDialog) activity.getSupportFragmentManager()
        .findFragmentByTag(LoginRegisterDialog.class.getName())) != null && dialog[0].getView() != null);
    // Position 1 of the dialog's tabs holds the registration form.
    dialog[0].tabLayout.setSelectedPosition(1);
    await(() -> dialog[0].getView().findViewById(R.id.reg_submit) != null);
    View page = dialog[0].getView();
    ((EditText) page.findViewById(R.id.account)).setText("mine-user");
    ((EditText) page.findViewById(R.id.pwd)).setText("secret1");
    page.findViewById(R.id.reg_submit).performClick();

    await(() -> shown(R.id.user_info_name));
    assertEquals("mine-user", ((TextView) activity.findViewById(R.id.user_info_name)).getText().toString());
    assertFalse(shown(R.id.login_bt));
    assertFalse(dialog[0].isAdded());
    assertTrue(LoginUtil.isLogin());
    // The token the app stored maps, on the server, to the same user id the app now reports.
    assertEquals(LoginUtil.userId(), server.tokens.get(MMKV.defaultMMKV().getString("last_login_token", "")).id);
  }

  @Test
  public void aRedrawnUserCardListensToLoginsOnce() throws Exception {
    openMinePage();
    RecyclerView grid = activity.findViewById(R.id.mine_content_container);
    // The presenter is taken before the rebind so that its coroutine job can be counted
    // afterwards.
    MineUserInfoPresenter card = (MineUserInfoPresenter) ((ItemBridgeAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(0)).getPresenter();
    // Rebinding the first row makes the presenter bind its card again.
    grid.getAdapter().notifyItemChanged(0);
    // A second on the main looper lets the rebind and any listener setup it posts run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // Its login and logout listeners.
    assertEquals(2, SequencesKt.count(JobKt.getJob(card.getCoroutineContext()).getChildren()));
  }

  @Test
  public void aKeptLoginTheServerNoLongerKnowsEndsInALogout() throws Exception {
    TestSupport.login("gone-user");
    // Emptying the server's tokens makes the kept token unknown while the app still holds it.
    server.tokens.clear();
    openMinePage();

    await(() -> !LoginUtil.isLogin() && shown(R.id.login_bt));
    assertFalse(shown(R.id.user_info_name));
    // Besides the user state, the stored last-login token is reset to the empty string.
    assertEquals("", MMKV.defaultMMKV().getString("last_login_token", ""));
  }
}
