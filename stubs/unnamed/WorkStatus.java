// Stand-in for AndroidX WorkManager ListenableWorker.Result.
package unnamed;

public abstract class WorkStatus {
}
