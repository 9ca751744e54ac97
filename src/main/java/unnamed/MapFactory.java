package unnamed;

import android.os.Parcel;

import java.util.HashMap;

/** Builds the small maps that the screens write to Firestore, and a few other helpers. */
public final class MapFactory {
    private MapFactory() {
    }

    public static <K, V> HashMap<K, V> of(K firstKey, V firstValue, K secondKey, V secondValue) {
        HashMap<K, V> map = new HashMap<>();
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        return map;
    }

    public static <K, V> HashMap<K, V> hashMapOf(K firstKey, V firstValue, K secondKey, V secondValue) {
        return of(firstKey, firstValue, secondKey, secondValue);
    }

    public static String buildString(StringBuilder builder, String prefix, int value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }

    // capacity * multiplier / divisor + increment, and at least minimum.
    public static int growCapacity(int capacity, int multiplier, int divisor, int increment, int minimum) {
        return Math.max(capacity * multiplier / divisor + increment, minimum);
    }

    // The reply of the remote call: no controller is served here.
    public static VideoController toVideoController(Parcel reply) {
        reply.recycle();
        return null;
    }
}
