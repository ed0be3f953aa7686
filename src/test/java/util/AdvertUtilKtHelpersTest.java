/*
 * Tests AdvertUtilKt's date-format and math helpers. Each DateFormat style pair gives a fixed
 * US-English pattern whatever the default locale, and style values outside FULL to SHORT (0 to 3)
 * are refused with an IllegalArgumentException naming the value. lerp and distance are checked
 * with exact numbers.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;

public class AdvertUtilKtHelpersTest {
  @Test
  public void eachStyleHasItsPatternAndFormatsInEnglish() {
    assertEquals("EEEE, MMMM d, yyyy h:mm:ss a z", pattern(DateFormat.FULL, DateFormat.FULL));
    assertEquals("MMMM d, yyyy h:mm:ss a z", pattern(DateFormat.LONG, DateFormat.LONG));
    assertEquals("MMM d, yyyy h:mm:ss a", pattern(DateFormat.MEDIUM, DateFormat.MEDIUM));
    assertEquals("M/d/yy h:mm a", pattern(DateFormat.SHORT, DateFormat.SHORT));

    Locale device = Locale.getDefault();
    // Under a Chinese default, English month names and AM/PM in the output show the helper ignores
    // the device locale; finally restores the default for later tests.
    Locale.setDefault(Locale.CHINA);
    try {
      DateFormat format = AdvertUtilKt.getDateFormat(DateFormat.MEDIUM, DateFormat.SHORT);
      // UTC is fixed so the expected text does not depend on the JVM's time zone.
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      assertEquals("Mar 5, 2024 3:07 PM", format.format(1709651220000L));
    } finally {
      Locale.setDefault(device);
    }
  }

  @Test
  public void anUnknownDateOrTimeStyleIsRefused() {
    assertEquals("Unknown DateFormat style: 4",
        assertThrows(IllegalArgumentException.class, () -> AdvertUtilKt.getDateFormat(4, DateFormat.SHORT)).getMessage());
    assertEquals("Unknown DateFormat style: -1",
        assertThrows(IllegalArgumentException.class, () -> AdvertUtilKt.getDateFormat(DateFormat.SHORT, -1)).getMessage());
  }

  @Test
  public void lerpIsNotClampedAndDistanceIsEuclidean() {
    // 10 + 0.25 × (20 − 10) = 12.5.
    assertEquals(12.5f, AdvertUtilKt.lerp(10f, 20f, 0.25f), 0f);
    // t = 1.5 gives 10 + 1.5 × 10 = 25, past the end point, so t is not clamped to 0..1.
    assertEquals(25f, AdvertUtilKt.lerp(10f, 20f, 1.5f), 0f);
    // From (1, 1) to (4, 5): dx 3, dy 4, √(9 + 16) = 5.
    assertEquals(5f, AdvertUtilKt.distance(1f, 1f, 4f, 5f), 0f);
  }

  private static String pattern(int dateStyle, int timeStyle) {
    // toPattern gives the pattern string to compare; the cast holds for every style pair these
    // tests pass.
    return ((SimpleDateFormat) AdvertUtilKt.getDateFormat(dateStyle, timeStyle)).toPattern();
  }
}
