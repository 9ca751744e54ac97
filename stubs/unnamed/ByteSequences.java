// Stand-in for a piece of Okio: makes byte sequences.
package unnamed;

public class ByteSequences {
    public static ByteSequence encodeUtf8(String text) {
        return new ByteSequence(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
