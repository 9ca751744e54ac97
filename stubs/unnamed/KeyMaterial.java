// Stands in for Tink's serialized key material, under its renamed name.
package unnamed;

import java.nio.ByteBuffer;

public final class KeyMaterial {
    public final Content content;

    public KeyMaterial(ByteBuffer bytes) {
        this.content = new Content(bytes);
    }

    /** The key bytes. */
    public static final class Content {
        public final ByteBuffer bytes;

        public Content(ByteBuffer bytes) {
            this.bytes = bytes;
        }
    }
}
