/*
 * Retained component type that RetainedBuilder.build returns; it declares no members of its own.
 */
package components;

public interface BaseRetainedComponent extends dagger.hilt.android.components.ActivityRetainedComponent {
}
