/*
 * Builds fresh mutable two-entry HashMaps; mapOf and hashMapOf only delegate to of, so all three
 * give the same result.
 */
package unnamed;

import java.util.HashMap;

/** Builds the two-entry maps that the screens write to Firestore. */
public final class MapBuilder {
    private MapBuilder() {
    }

    /**
     * The pairs go in order, so when both keys are equal the second value replaces the first and
     * the map holds one entry.
     */
    public static <K, V> HashMap<K, V> of(K firstKey, V firstValue, K secondKey, V secondValue) {
        HashMap<K, V> map = new HashMap<>();
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        return map;
    }

    public static <K, V> HashMap<K, V> mapOf(K firstKey, V firstValue, K secondKey, V secondValue) {
        return of(firstKey, firstValue, secondKey, secondValue);
    }

    public static <K, V> HashMap<K, V> hashMapOf(K firstKey, V firstValue, K secondKey, V secondValue) {
        return of(firstKey, firstValue, secondKey, secondValue);
    }
}
