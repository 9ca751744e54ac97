// Stands in for Kotlin coroutines' Job.Key, under its renamed name.
package unnamed;

public final class JobKeys {
    public static final Object KEY = new Object();
}
