/*
 * View model component type that ViewModelBuilder.build returns; it declares no members of its
 * own.
 */
package components;

public interface BaseViewModelComponent extends dagger.hilt.android.components.ViewModelComponent {
}
