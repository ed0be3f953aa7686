/*
 * Tests EmojiTextViewHelper on a plain TextView. Switching it on adds one EmojiInputFilter and
 * wraps the transformation method, and switching it off restores the original filters and method.
 * Before EmojiCompat is configured, setEnabled only stores the choice. Each test configures
 * EmojiCompat itself, and unconfigure resets it after every test so no configuration carries over
 * to the next.
 */
package app.ui.emoji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.TextView;
import androidx.emoji2.text.EmojiCompat;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiTextViewHelperTest {
  private final TextView view = new TextView(RuntimeEnvironment.getApplication());
  private final InputFilter plain = new InputFilter.LengthFilter(10);

  @After
  public void unconfigure() {
    EmojiCompat.reset((EmojiCompat) null);
  }

  @Test
  public void theSwitchAddsAndRemovesTheEmojiFilterAndTransformationOnce() {
    configureEmojiCompat();
    TransformationMethod singleLine = SingleLineTransformationMethod.getInstance();
    view.setTransformationMethod(singleLine);
    view.setFilters(new InputFilter[] {plain});
    EmojiTextViewHelper helper = new EmojiTextViewHelper(view, true);

    helper.setEnabled(true);
    // Enabling twice still leaves a single emoji filter.
    helper.setEnabled(true);
    assertEquals(1, emojiFilters(view.getFilters()));
    // The wrapper keeps the single-line method it replaced, so switching off can put that same
    // instance back.
    assertSame(singleLine, ((EmojiTransformationMethod) view.getTransformationMethod()).getOriginalMethod());

    helper.setEnabled(false);
    // Switching off removes exactly the emoji filter and keeps plain where it was.
    assertArrayEquals(new InputFilter[] {plain}, view.getFilters());
    assertSame(singleLine, view.getTransformationMethod());

    // A password stays unwrapped, so its dots are not replaced.
    view.setTransformationMethod(PasswordTransformationMethod.getInstance());
    helper.setEnabled(true);
    assertSame(PasswordTransformationMethod.getInstance(), view.getTransformationMethod());
  }

  @Test
  public void beforeEmojiCompatIsConfiguredTheSwitchIsOnlyRemembered() {
    view.setFilters(new InputFilter[] {plain});
    EmojiTextViewHelper helper = new EmojiTextViewHelper(view, false);
    InputFilter[] withEmoji = {plain, new EmojiInputFilter(view)};

    helper.setEnabled(false);
    assertArrayEquals(new InputFilter[] {plain}, view.getFilters());
    // Before configuration, filterInputs returns the very array it was given, emoji filter
    // included.
    assertSame(withEmoji, helper.filterInputs(withEmoji));

    configureEmojiCompat();
    // Once EmojiCompat is configured, with the switch still off, filterInputs drops the emoji
    // filter.
    assertArrayEquals(new InputFilter[] {plain}, helper.filterInputs(withEmoji));
    // The remembered switch takes effect now: turning it on adds the filter and wraps the
    // transformation method.
    helper.setEnabled(true);
    assertEquals(1, emojiFilters(view.getFilters()));
    assertTrue(view.getTransformationMethod() instanceof EmojiTransformationMethod);
  }

  private static long emojiFilters(InputFilter[] filters) {
    return Arrays.stream(filters).filter(f -> f instanceof EmojiInputFilter).count();
  }

  /** EmojiCompat configured with a font that is never loaded (nothing is fetched). */
  private static void configureEmojiCompat() {
    EmojiCompat.Config config = new EmojiCompat.Config(callback -> { }) { };
    // With the manual strategy, reset does not start loading the font by itself.
    config.setMetadataLoadStrategy(EmojiCompat.LOAD_STRATEGY_MANUAL);
    EmojiCompat.reset(config);
  }
}
