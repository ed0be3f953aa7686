/*
 * Fragment component type that FragmentBuilder.build returns; it declares no members of its own.
 */
package components;

public interface BaseFragmentComponent extends dagger.hilt.android.components.FragmentComponent {
}
