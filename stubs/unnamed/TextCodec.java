// Stand-in for the bundled crypto library's string helpers (byte strings, algorithm names), under a renamed name.
package unnamed;

public interface TextCodec {
    String format(Object value);

    Object parse(String text);

    // Each byte becomes the character of the same code, as DER byte strings are read.
    static String fromBytes(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) (bytes[i] & 0xff);
        }
        return new String(chars);
    }

    static String nameFor(Object algorithmId) {
        return String.valueOf(algorithmId);
    }
}
