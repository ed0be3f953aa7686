package checks;

import dagger.internal.Preconditions;

public final class BuilderChecks {
  public static <T> void requireSet(T reference, Class<T> type) {
    Preconditions.checkBuilderRequirement(reference, type);
  }
}
