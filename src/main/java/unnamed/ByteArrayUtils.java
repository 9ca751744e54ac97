/*
 * Groups small byte-array helpers with one chat-cache writer. The plain copy helpers delegate to
 * clone, which returns null for null input instead of throwing. copyRange, concat and the hash
 * helpers wrap java.util.Arrays. cacheArray writes a user's conversation JSON, and the time it was
 * saved, into private preferences under keys derived from the user id.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.json.JSONArray;

/**
 * Byte array helpers of the bundled crypto code, and the keys of the chat cache (the
 * "tellalin_peer_chat_cache_v2" preferences that the messages screens read).
 */
public final class ByteArrayUtils {
    public static final String CHAT_CACHE = "tellalin_peer_chat_cache_v2";

    /** An encoded key structure. */
    public interface Encoded {
        byte[] getEncoded() throws IOException;
    }

    public static String normalize(String id) {
        return NameUtil.normalizeId(id);
    }

    public static String toKey(String id) {
        return NameUtil.cacheKey(id);
    }

    // Stores a user's conversation list where MessagesActivity reads it first.
    public static void cacheArray(Context context, String userId, JSONArray conversations) {
        // Null ids, and ids that normalize to empty, are skipped, so no entry is written under a
        // blank key.
        if (userId == null || normalize(userId).isEmpty()) return;
        // Both keys use the same toKey form, so the list and its save time stay paired. apply()
        // writes asynchronously.
        context.getSharedPreferences(CHAT_CACHE, Context.MODE_PRIVATE).edit()
                .putString("conversations_" + toKey(userId), conversations.toString())
                .putLong("conversations_at_" + toKey(userId), System.currentTimeMillis())
                .apply();
    }

    public static byte[] clone(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }

    public static byte[] cloneArray(byte[] bytes) {
        return clone(bytes);
    }

    public static byte[] cloneBytes(byte[] bytes) {
        return clone(bytes);
    }

    public static byte[] copy(byte[] bytes) {
        return clone(bytes);
    }

    public static byte[] copyOf(byte[] bytes) {
        return clone(bytes);
    }

    public static short[] copyOf(short[] values) {
        return values == null ? null : values.clone();
    }

    public static byte[] copyRange(byte[] bytes, int from, int to) {
        // The end index is exclusive and may exceed the length, in which case the result is padded
        // with zeros.
        return Arrays.copyOfRange(bytes, from, to);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        // Arrays.copyOf zero-pads to the combined length, then the second array fills the tail,
        // e.g. [1,2] + [3] gives [1,2,3]. A null argument throws.
        byte[] joined = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    public static int hash(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }

    public static int hashBytes(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }

    public static int H(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }

    public static int H(Object value) {
        // Byte arrays hash by content; other values use their own hashCode, and null gives 0.
        return value instanceof byte[] ? Arrays.hashCode((byte[]) value) : java.util.Objects.hashCode(value);
    }

    public static <K, V> LinkedHashMap<K, V> linkedMapWithCapacity(int capacity) {
        // Sized so that capacity entries fit under the default 0.75 load factor without a resize,
        // e.g. 24 gives 33. Any capacity below 12 gives the floor of 16.
        return new LinkedHashMap<>(Math.max(16, (int) (capacity / 0.75f) + 1));
    }

    // The bundled crypto code encodes public keys itself; this stand-in has no encoder.
    public static Encoded toPublicKeyInfo(Object keyParams) {
        return () -> {
            throw new IOException("Public key encoding is not available");
        };
    }
}
