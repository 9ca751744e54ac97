// Stand-in for AndroidX Core ViewCompat, under another of its names.
package unnamed;

public final class WindowInsetsHelper {
}
