/*
 * Tests the alert dialog that AlertDialogFragment's factory shows over the home activity: its
 * texts, which button gets focus, which listener each click runs, and that flag bits blank the
 * texts. show opens the dialog with fixed texts and with listeners that log into clicks, then
 * waits until the fragment under its class-name tag has a view. alert() returns null once the
 * dialog is gone.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cc.i8k.www.AppTest;
import cc.i8k.www.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import top.evbetix.kk.modules.main.MainActivity;

public class AlertDialogFragmentTest extends AppTest {
  private FragmentActivity activity;
  private final List<String> clicks = new ArrayList<>();

  @Before
  public void startHome() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private View show(boolean hideLeftButton, int flags) throws Exception {
    AlertDialogFragment.AlertDialogFactory.show(AlertDialogFragment.Companion, activity, "清空历史记录？", hideLeftButton,
        "取消", "确定", v -> clicks.add("left listener"), v -> clicks.add("right listener"), flags);
    await(() -> alert() != null && alert().getView() != null);
    return alert().requireView();
  }

  private AlertDialogFragment alert() {
    return (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.class.getName());
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  @Test
  public void theConfirmButtonOnTheLeftRunsTheListenerAndEitherButtonCloses() throws Exception {
    View view = show(false, 0);
    assertEquals("清空历史记录？", text(view, R.id.title));
    // The confirm text, passed as the right text, shows on the left button, and the cancel text
    // shows on the right.
    assertEquals("确定", text(view, R.id.left_button_text));
    assertEquals("取消", text(view, R.id.right_button_text));
    assertTrue(view.findViewById(R.id.left_button).isFocused());

    view.findViewById(R.id.left_button).performClick();
    await(() -> alert() == null);
    // Clicking the left button ran only the listener passed second; the left listener never ran.
    assertEquals(List.of("right listener"), clicks);

    view = show(true, 0);
    assertEquals(View.GONE, view.findViewById(R.id.left_button).getVisibility());
    assertTrue(view.findViewById(R.id.right_button).isFocused());
    view.findViewById(R.id.right_button).performClick();
    await(() -> alert() == null);
    // With the left button hidden, clicking the right one closes the dialog but adds nothing, so
    // clicks still holds only the earlier entry.
    assertEquals(List.of("right listener"), clicks);
  }

  @Test
  public void flagBitsPutTheDefaultsInPlaceOfTheArguments() throws Exception {
    // The flags 2, 4, 8, 16 and 64 sum to 94. With them the title and both button texts are empty,
    // and the left button shows even though hideLeftButton is true.
    View view = show(true, 2 | 4 | 8 | 16 | 64);
    assertEquals("", text(view, R.id.title));
    assertEquals("", text(view, R.id.left_button_text));
    assertEquals("", text(view, R.id.right_button_text));
    assertTrue(view.findViewById(R.id.left_button).isShown());

    view.findViewById(R.id.left_button).performClick();
    await(() -> alert() == null);
    // Under these flags the click closes the dialog without running either listener.
    assertTrue(clicks.isEmpty());
  }
}
