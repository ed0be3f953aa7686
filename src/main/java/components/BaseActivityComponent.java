/*
 * Hilt activity component type that ActivityBuilder.build returns; it adds nothing to
 * ActivityComponent.
 */
package components;

public interface BaseActivityComponent extends dagger.hilt.android.components.ActivityComponent {
}
