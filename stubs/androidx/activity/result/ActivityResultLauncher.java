// Stand-in for AndroidX Activity's ActivityResultLauncher.
package androidx.activity.result;

/** Starts the request that a launcher was registered for, with the input its contract takes. */
public abstract class ActivityResultLauncher {
    public abstract void launch(Object input);
}
