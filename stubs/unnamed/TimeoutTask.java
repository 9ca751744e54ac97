// Stand-in for the timeout runnable of AndroidX WorkManager's DelayedWorkTracker.
package unnamed;

public abstract class TimeoutTask implements Runnable {
}
