// Stand-in for AndroidX Core ViewCompat, under one of its names.
package unnamed;

public final class ViewCompat {
}
