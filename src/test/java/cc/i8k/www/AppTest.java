package cc.i8k.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ContentServer;

/** Base of the app's tests: the content server stand-in runs, and the app's background work is awaited. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  /**
   * Static, so there is one server per test class, started before its first test and stopped after
   * its last.
   */
  protected static ContentServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = ContentServer.start(ContentServer.PORT);
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** Runs the main looper until the condition holds; fails after five seconds. */
  protected static void await(BooleanSupplier condition) throws InterruptedException {
    // Up to 100 rounds, each moving the looper clock 50 ms and sleeping 50 ms so that background
    // threads progress as well.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(50);
    }
    // A last idle runs whatever the final round posted before the final check.
    shadowOf(Looper.getMainLooper()).idle();
    if (!condition.getAsBoolean()) {
      throw new AssertionError("the app did not get there in time");
    }
  }

  /** Presses a key as a device would: through the window, which moves focus. */
  protected static void key(Activity activity, int code) {
    key(activity.getWindow(), code);
  }

  /**
   * Presses a key in that window (a dialog's, say), through its ViewRootImpl, which moves focus as
   * on a device but drops keys without window focus.
   */
  public static void key(Window window, int code) {
    View root = window.getDecorView();
    // Without window focus the ViewRootImpl drops the key, so focus is given first.
    if (!root.hasWindowFocus()) {
      root.getViewRootImpl().windowFocusChanged(true);
    }
    // Runs the focus change before the key arrives.
    shadowOf(Looper.getMainLooper()).idle();
    // Down then up make one press; views click on the up of ENTER, so both are needed.
    root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    shadowOf(Looper.getMainLooper()).idle();
  }
}
