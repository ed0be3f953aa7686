package checks;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin runtime's null checks, under the names the Java callers use. */
public final class NullChecks {
  public static void requireParam(Object value, String name) {
    Intrinsics.checkNotNullParameter(value, name);
  }

  public static void requireValue(Object value, String expression) {
    Intrinsics.checkNotNullExpressionValue(value, expression);
  }
}
