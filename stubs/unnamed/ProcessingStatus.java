// Stand-in for AndroidX WorkManager ListenableWorker.Result, under another of its names.
package unnamed;

public abstract class ProcessingStatus extends WorkStatus {
}
