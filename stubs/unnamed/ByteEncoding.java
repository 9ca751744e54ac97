// Stands in for Guava's BaseEncoding, under another of its names.
package unnamed;

public final class ByteEncoding {
    /**
     * This encodes lowercase, while Guava's base16 encodes uppercase by default.
     */
    public static final ByteEncoding BASE16 = new ByteEncoding(false);

    public final boolean upper;

    public ByteEncoding(boolean upper) {
        this.upper = upper;
    }

    public ByteEncoding upperCase() {
        return new ByteEncoding(true);
    }

    public String encode(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format(upper ? "%02X" : "%02x", b));
        return out.toString();
    }
}
