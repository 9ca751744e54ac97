// Stand-in for AndroidX WorkManager Worker.
package androidx.work;

public abstract class Worker {
}
