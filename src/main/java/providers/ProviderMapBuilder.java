package providers;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.MapBuilder;

import provision.InstanceProvider;

public final class ProviderMapBuilder {
  private final MapBuilder<String, InstanceProvider<ViewModel>> map;

  private ProviderMapBuilder(int capacity) {
    map = MapBuilder.newMapBuilder(capacity);
  }

  public static ProviderMapBuilder withCapacity(int capacity) {
    return new ProviderMapBuilder(capacity);
  }

  public void put(String key, InstanceProvider provider) {
    map.put(key, provider);
  }

  public Map<String, InstanceProvider<ViewModel>> build() {
    return map.build();
  }
}
