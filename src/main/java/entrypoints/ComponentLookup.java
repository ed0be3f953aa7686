package entrypoints;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;

public final class ComponentLookup {
  /** Finds the entry point on the application's component. */
  public static Object lookup(Context context, Class<?> entryPoint) {
    return EntryPointAccessors.fromApplication(context, entryPoint);
  }
}
