// Stand-in for a piece of protobuf's runtime.
package unnamed;

import java.util.Arrays;

public class f86 {
    // Appends the message's unknown fields to the target's.
    public static void b(Object target, Object message) {
        GeneratedMessage into = (GeneratedMessage) target;
        UnknownFieldSet a = into.zzc, b = ((GeneratedMessage) message).zzc;
        if (b == null || b.count == 0) {
            return;
        }
        if (a == null || a.count == 0) {
            // Shares the message's set rather than copying it, unlike protobuf, which makes a
            // mutable copy.
            into.zzc = b;
            return;
        }
        UnknownFieldSet merged = new UnknownFieldSet();
        merged.count = a.count + b.count;
        merged.tags = Arrays.copyOf(a.tags, merged.count);
        System.arraycopy(b.tags, 0, merged.tags, a.count, b.count);
        merged.values = Arrays.copyOf(a.values, merged.count);
        System.arraycopy(b.values, 0, merged.values, a.count, b.count);
        merged.mutable = true;
        merged.memoizedSize = -1;
        into.zzc = merged;
    }
}
