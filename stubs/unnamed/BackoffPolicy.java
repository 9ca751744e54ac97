// Stand-in for AndroidX WorkManager BackoffPolicy.
package unnamed;

public enum BackoffPolicy {
    EXPONENTIAL, LINEAR
}
