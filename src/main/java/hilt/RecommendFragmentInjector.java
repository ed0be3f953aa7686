/*
 * Injection entry for a RecommendFragment: one method that takes the fragment.
 */
package hilt;

public interface RecommendFragmentInjector {
  void injectRecommendFragment(RecommendFragment recommendFragment);
}
