// Stand-in for AndroidX WorkManager WorkTypeConverters: the stored codes of the work spec columns.
package unnamed;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.AbstractMap;
import java.util.LinkedHashSet;

public final class WorkTypeConverters {
    private WorkTypeConverters() {
    }

    private static <T extends Enum<T>> T byCode(T[] values, int code, String what) {
        if (code < 0 || code >= values.length) {
            throw new IllegalArgumentException("Could not convert " + code + " to " + what);
        }
        return values[code];
    }

    public static WorkState intToState(int code) {
        return byCode(WorkState.values(), code, "State");
    }

    public static BackoffPolicy intToBackoffPolicy(int code) {
        return byCode(BackoffPolicy.values(), code, "BackoffPolicy");
    }

    public static OutOfQuotaPolicy intToOutOfQuotaPolicy(int code) {
        return byCode(OutOfQuotaPolicy.values(), code, "OutOfQuotaPolicy");
    }

    public static NetworkType intToNetworkType(int code) {
        return byCode(NetworkType.values(), code, "NetworkType");
    }

    /** Transports then capabilities, each as a count and the ints; no bytes mean no request. */
    public static NetworkRequestSpec bytesToNetworkRequest(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return new NetworkRequestSpec(new int[0], new int[0]);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            int[] transports = new int[in.readInt()];
            for (int i = 0; i < transports.length; i++) {
                transports[i] = in.readInt();
            }
            int[] capabilities = new int[in.readInt()];
            for (int i = 0; i < capabilities.length; i++) {
                capabilities[i] = in.readInt();
            }
            return new NetworkRequestSpec(capabilities, transports);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A count, then each trigger's URI and whether descendants trigger too. */
    public static LinkedHashSet<AbstractMap.SimpleEntry<Uri, Boolean>> bytesToContentUriTriggers(byte[] bytes) {
        LinkedHashSet<AbstractMap.SimpleEntry<Uri, Boolean>> triggers = new LinkedHashSet<>();
        if (bytes == null || bytes.length == 0) {
            return triggers;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                Uri uri = Uri.parse(in.readUTF());
                // Each trigger is kept as a URI paired with its descendants flag, not as
                // WorkManager's own trigger class.
                triggers.add(new AbstractMap.SimpleEntry<>(uri, in.readBoolean()));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return triggers;
    }
}
