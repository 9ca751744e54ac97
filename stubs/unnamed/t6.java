// Stand-in for AndroidX Activity's ActivityResultLauncher.
package unnamed;

public interface t6 {
    /** Launches with the input. */
    void a(Object input);
}
