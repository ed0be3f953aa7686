package app.fragment.compat;

import dagger.hilt.android.EntryPointAccessors;

import android.content.Context;

import java.util.Set;

import dagger.hilt.internal.Preconditions;

/** Reads the bound flag; when none is bound the result is true. */
public final class FragmentContextFixFlag {

  /**
   * The component found for this context must implement FlagProvider, or the cast fails with
   * ClassCastException.
   */
  public static boolean isFragmentContextFixDisabled(Context context) {
    Set<Boolean> flags = EntryPointAccessors.fromApplication(context, FlagProvider.class)
      .getFlags();

    // More than one bound value is a configuration error and fails here before any value is read.
    Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");

    // With nothing bound the fix counts as disabled.
    if (flags.isEmpty()) {
      return true;
    }
    return flags.iterator().next();
  }

  /** Looked up on the component; supplies the bound flags. */
  public interface FlagProvider {
    Set<Boolean> getFlags();
  }
}
