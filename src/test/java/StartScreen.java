/*
 * Drives the launched app from JUnit under Robolectric and prints what is on screen as text. It
 * keeps its own stack of activity controllers: open pauses the top one, sets up the new activity
 * and stops the one below. pump runs the main looper, opens activities the app starts and pops
 * those that finish. After the launch, and after each command in start.commands (key, click, text,
 * open or wait), it prints the visible views of the top activity and of each showing dialog, plus
 * any new toast.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.graphics.drawable.*;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import cc.i8k.www.AppTest;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Run by Start: launches the app, prints the screen, then runs the start.commands and prints after each. */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  /**
   * The toast count after the last command, so only toasts shown since then are reported.
   */
  private int toasts;

  @Test public void start() throws Exception {
    System.out.println("application: " + app.getClass().getName());
    open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    pump(3000, true);
    System.out.print(screen());
    // Blank commands are skipped. For text:name=abc the argument splits into kv, giving the view
    // name and abc; text:name with no '=' sets empty text.
    for (String c : System.getProperty("start.commands", "").split(";")) {
      if ((c = c.trim()).isEmpty()) continue;
      System.out.println("\n> " + c);
      // indexOf gives -1 when there is no ':', so such a command takes the whole command as its
      // argument.
      String arg = c.substring(c.indexOf(':') + 1);
      String[] kv = arg.split("=", 2);
      if (c.startsWith("key:")) key(arg);
      else if (c.startsWith("click:")) find(arg).performClick();
      else if (c.startsWith("text:")) ((TextView) find(kv[0])).setText(kv.length > 1 ? kv[1] : "");
      else if (c.startsWith("open:")) open(intent(arg));
      else if (!c.startsWith("wait:")) throw new IllegalArgumentException("unknown command: " + c);
      // A wait command pumps for exactly its number of milliseconds. Every other command pumps for
      // up to 3000 ms and stops early once the screen holds still.
      pump(c.startsWith("wait:") ? Long.parseLong(arg) : 3000, !c.startsWith("wait:"));
      System.out.print(screen());
      // Comparing counts shows whether any toast appeared; if several did, only the latest text is
      // printed.
      if (ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
      toasts = ShadowToast.shownToastCount();
    }
  }

  /**
   * The most recently opened controller. The stack is not empty here, since start opens the launch
   * activity first and pump never pops the bottom entry.
   */
  private Activity top() { return stack.peek().get(); }

  private void open(Intent intent) throws ClassNotFoundException {
    // The intent must name a component, and asSubclass throws ClassCastException if that class is
    // not an Activity.
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    ActivityController<? extends Activity> below = stack.peek();
    // Pause the old activity, set up the new one, then stop the old one, following Android's order
    // when one activity starts another.
    if (below != null) below.pause();
    stack.push(Robolectric.buildActivity(cls, intent).setup());
    if (below != null) below.stop();
  }

  private Intent intent(String spec) {
    // A spec such as pkg.Cls?id=4&t=a gives the class pkg.Cls with string extras id "4" and t "a";
    // each pair needs an '='.
    String[] parts = spec.split("\\?", 2);
    Intent i = new Intent().setClassName(app, parts[0]);
    if (parts.length > 1) for (String kv : parts[1].split("&")) i.putExtra(kv.split("=", 2)[0], kv.split("=", 2)[1]);
    return i;
  }

  /** Runs the main looper, its clock moving with real time, for up to ms (stops once the screen is unchanged for 1 s if untilStable). */
  private void pump(long ms, boolean untilStable) throws Exception {
    String last = "";
    // Each round advances the looper clock by 100 ms and also sleeps 100 ms of real time, so the
    // app's clock keeps pace with the wall clock until end.
    for (long end = System.currentTimeMillis() + ms, same = 0; System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      // Only one started intent is taken per round; any others are picked up in later rounds.
      Intent next = shadowOf(app).getNextStartedActivity();
      // An intent for another app (the package installer, say) is printed, not opened.
      if (next != null && next.getComponent() == null) System.out.println("started: " + next);
      else if (next != null) open(next);
      // Finished activities are popped, and the one below is restarted and resumed, possibly
      // several in one round.
      while (stack.size() > 1 && top().isFinishing()) {
        stack.pop().pause().stop().destroy();
        stack.peek().restart().resume();
      }
      Thread.sleep(100);
      String now = screen();
      // same counts consecutive unchanged rounds. Ten of them, each sleeping 100 ms, make up the
      // one second in the comment above.
      same = now.equals(last) ? same + 1 : 0;
      last = now;
      if (untilStable && same >= 10) return;
    }
  }

  /** The window of the topmost showing dialog, else of the top activity. */
  private Window window() {
    Window window = top().getWindow();
    // If several dialogs are showing, the last one in the list is used.
    for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) window = d.getWindow();
    return window;
  }

  private View find(String idName) {
    int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
    // The chosen window is searched first, then the top activity, so a view in the activity can be
    // found while a dialog shows. getIdentifier returns 0 for an unknown name.
    View v = window().findViewById(id) != null ? window().findViewById(id) : top().findViewById(id);
    if (v == null) throw new IllegalArgumentException("no view #" + idName + " on screen");
    return v;
  }

  private void key(String name) {
    // The name is the constant without its prefix: key:DPAD_DOWN becomes KEYCODE_DPAD_DOWN.
    AppTest.key(window(), KeyEvent.keyCodeFromString("KEYCODE_" + name));
  }

  private String screen() {
    StringBuilder sb = new StringBuilder("activity: " + top().getClass().getName() + "\n");
    dump(top().getWindow().getDecorView(), "  ", sb);
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      // Each showing dialog gets its own heading and view tree after the activity's tree.
      if (d.isShowing()) dump(d.getWindow().getDecorView(), "  ", sb.append("dialog: ").append(d.getClass().getName()).append('\n'));
    }
    return sb.toString();
  }

  private static void dump(View v, String indent, StringBuilder sb) {
    // A view that is not VISIBLE is skipped along with all of its children.
    if (v.getVisibility() != View.VISIBLE) return;
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText().toString().replace("\n", "\\n") + "\"" : "";
    // A loaded image's size (not a placeholder's), a web view's last URL.
    Drawable image = v instanceof ImageView ? ((ImageView) v).getDrawable() : null;
    if (image instanceof BitmapDrawable) text = " [image " + image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight() + "]";
    if (v instanceof WebView) text = " " + shadowOf((WebView) v).getLastLoadedUrl();
    // Only a view with an id or text gets a line. Nameless layouts print nothing, and their
    // children stay at the same indent.
    if (v.getId() != View.NO_ID || !text.isEmpty()) {
      String id = v.getId() == View.NO_ID ? "" : " #" + v.getId();
      // getResourceEntryName throws for ids with no resource entry, such as ids made at run time;
      // those keep the numeric #id.
      try { id = id.isEmpty() ? "" : " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
      sb.append(indent).append(v.getClass().getSimpleName()).append(id).append(text).append(v.isFocused() ? " [focused]" : "").append('\n');
      indent += "  ";
    }
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent, sb);
  }
}
