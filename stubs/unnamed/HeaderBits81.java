// Stand-in for gRPC's Metadata.Key, under its renamed name.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public abstract class HeaderBits81 {
    public final String name;
    public final byte[] nameBytes;

    public HeaderBits81(String name) {
        // No name check, unlike gRPC, which rejects invalid characters.
        this.name = name.toLowerCase(Locale.ROOT);
        this.nameBytes = this.name.getBytes(StandardCharsets.US_ASCII);
    }

    public abstract byte[] toBytes(Object value);

    public abstract Object parseBytes(byte[] bytes);
}
