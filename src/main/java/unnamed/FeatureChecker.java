/*
 * Answers whether the feature named by an int flag is enabled.
 */
package unnamed;

public interface FeatureChecker {
    boolean isEnabled(int featureFlag);
}
