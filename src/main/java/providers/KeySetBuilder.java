package providers;

import java.util.Set;

import dagger.internal.SetBuilder;

public final class KeySetBuilder {
  private final SetBuilder<String> keys;

  private KeySetBuilder(int capacity) {
    keys = SetBuilder.newSetBuilder(capacity);
  }

  public static KeySetBuilder withCapacity(int capacity) {
    return new KeySetBuilder(capacity);
  }

  public void add(String key) {
    keys.add(key);
  }

  public Set<String> build() {
    return keys.build();
  }
}
