package builders;

import androidx.lifecycle.SavedStateHandle;

import components.BaseViewModelComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of the view model component. The saved state handle is passed in, and build returns
 * BaseViewModelComponent.
 */
public interface ViewModelBuilder extends ViewModelComponentBuilder {
  @Override
  ViewModelBuilder savedStateHandle(SavedStateHandle handle);

  /** The view models take no lifecycle, so it is not kept. */
  @Override
  default ViewModelBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    // Returning the builder keeps calls chainable while nothing is stored.
    return this;
  }

  @Override
  BaseViewModelComponent build();
}
