// Stand-in for ExoPlayer's CeaUtil, under its renamed name: hands caption SEI payloads to the outputs.
package unnamed;

public final class sd1 {
    /** Consumes the SEI messages of the buffer for the outputs; the stand-in decodes nothing. */
    public static void b(long timeUs, gm3 buffer, h85[] outputs) {
        buffer.position = buffer.limit;
    }
}
