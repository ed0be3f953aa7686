/*
 * Turns the string-keyed view model providers into the class-keyed map that HiltViewModelFactory
 * asks for, resolving each key through ViewModelKeys.load. The assisted map is always empty.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import components.BaseViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponent;


import viewmodelfactory.ViewModelKeys;

/** Builds the view models by their class names. */
public abstract class ViewModelComponent implements BaseViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  public abstract Map<String, Provider<ViewModel>> viewModelProviders();

  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // A new map is built on every call, so every key is loaded again each time.
    Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
    for (Map.Entry<String, Provider<ViewModel>> entry : viewModelProviders().entrySet()) {
      // If two names load the same class, the later entry in iteration order replaces the earlier
      // one.
      map.put(ViewModelKeys.load(entry.getKey()), entry.getValue());
    }
    return map;
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }
}
