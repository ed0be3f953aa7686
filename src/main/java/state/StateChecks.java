package state;

import dagger.hilt.internal.Preconditions;

public final class StateChecks {
  public static void check(boolean expression, String message) {
    Preconditions.checkState(expression, message);
  }
}
