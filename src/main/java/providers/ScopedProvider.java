package providers;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import provision.InstanceProvider;

public final class ScopedProvider {
  /** The returned provider builds the instance once and hands it back on each later get(). */
  public static <T> InstanceProvider<T> wrap(InstanceProvider<T> provider) {
    Provider<T> scoped = DoubleCheck.provider(provider);
    return scoped::get;
  }
}
