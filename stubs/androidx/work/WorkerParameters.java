// Stand-in for AndroidX WorkManager WorkerParameters.
package androidx.work;

public final class WorkerParameters {
}
