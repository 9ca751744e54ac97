package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class UniqueIdGenerator {
    /**
     * Bits set in the first byte of the id (01110000).
     */
    public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);

    /**
     * Bits kept from the first byte of the id (00001111).
     */
    public static final byte VERSION_MASK = Byte.parseByte("00001111", 2);

    /**
     * Generates a random URL-safe id of 22 characters from a random UUID.
     *
     * @return generated id as URL-slug
     */
    public static String generateId() {
        UUID uuid = UUID.randomUUID();
        // Seventeen bytes hold 16 from the UUID plus one spare. The 22 characters carry 132 of the
        // 136 bits, so only the high four bits of the copied byte survive. Those are exactly the
        // bits the mask clears from the first byte.
        ByteBuffer bb = ByteBuffer.wrap(new byte[17]);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        byte[] bytes = bb.array();
        // Copy the first byte into the spare last byte, then keep only its low four bits
        bytes[0] = (byte) ((bytes[16] = bytes[0]) & VERSION_MASK);
        // Set the version bits
        bytes[0] |= (byte) (VERSION_BITS);
        // URL-safe, unwrapped, unpadded Base64 of the 17 bytes, cut to 22 characters
        return (new String(Base64.encode(bytes, 11), Charset.defaultCharset())
        )
        .substring(0, 22);
    }
}
