/*
 * Drives the login/register dialog on a freshly set-up MainActivity: open() shows it and waits
 * until its view and the login submit button exist, and the helpers look up views inside the
 * dialog's own view by id. One test submits a wrong account and password and checks the toast
 * text, that no login resulted and that the dialog stays added. The other selects the second tab
 * and checks that the bold typeface moves from the first tab's title to the second's.
 */
package ui.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.i8k.www.AppTest;
import cc.i8k.www.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import top.evbetix.kk.modules.main.MainActivity;

import widget.TabViewUtil;

public class LoginRegisterDialogTest extends AppTest {
  private MainActivity activity;

  private LoginRegisterDialog open() throws Exception {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    LoginRegisterDialog.show(activity);
    // The dialog is added through the fragment manager, so it and its view may not exist right
    // after show(). The null checks must come first, because page() would throw on a null dialog
    // or view.
    await(() -> dialog() != null && dialog().getView() != null && page(R.id.login_submit) != null);
    return dialog();
  }

  private LoginRegisterDialog dialog() {
    // Returns null until a fragment with this class-name tag has been added.
    return (LoginRegisterDialog) activity.getSupportFragmentManager().findFragmentByTag(LoginRegisterDialog.class.getName());
  }

  private View page(int id) {
    return dialog().getView().findViewById(id);
  }

  private void type(int id, String text) {
    ((EditText) page(id)).setText(text);
  }

  @Test
  public void aWrongPasswordShowsTheServersMessage() throws Exception {
    LoginRegisterDialog dialog = open();
    type(R.id.login_account, "nobody");
    type(R.id.login_pwd, "wrong");
    page(R.id.login_submit).performClick();
    await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(util.LoginUtil.isLogin());
    assertTrue(dialog.isAdded());
  }

  @Test
  public void theRegisterTabTakesTheBoldTitleFromTheLoginTab() throws Exception {
    LoginRegisterDialog dialog = open();
    dialog.tabLayout.setSelectedPosition(1);
    // The selection is awaited before the typefaces are read, since the titles are restyled only
    // once the dialog reports the new position.
    await(() -> dialog.getSelectedPosition() == 1);
    assertNotEquals(Typeface.DEFAULT_BOLD, title(dialog, 0).getTypeface());
    assertEquals(Typeface.DEFAULT_BOLD, title(dialog, 1).getTypeface());
  }

  private static TextView title(LoginRegisterDialog dialog, int tab) {
    return TabViewUtil.findTabView(dialog.tabLayout, tab).findViewById(R.id.title);
  }
}
