package builders;

import components.BaseRetainedComponent;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder of the retained component. Only build has to be supplied, as the holder setter has a
 * default.
 */
public interface RetainedBuilder extends ActivityRetainedComponentBuilder {
  /** The retained component keeps no saved state, so the holder is not used. */
  @Override
  default RetainedBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    // Returning the builder keeps calls chainable.
    return this;
  }

  @Override
  BaseRetainedComponent build();
}
