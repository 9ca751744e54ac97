// Stands in for a renamed gRPC context/encoding holder: a key, its value, and a byte encoder.
package unnamed;

import java.util.Base64;

public class ContextHolder extends ValueMarshaller {
    public final ContextKey key;
    public final Object value;

    public ContextHolder(ContextKey key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String encode(byte[] bytes) {
        return Base64.getEncoder().withoutPadding().encodeToString(bytes);
    }
}
