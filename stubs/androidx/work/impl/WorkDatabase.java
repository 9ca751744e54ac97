// Stand-in for AndroidX WorkManager WorkDatabase.
package androidx.work.impl;

public abstract class WorkDatabase {
}
