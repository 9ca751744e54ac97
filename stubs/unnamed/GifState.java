// Stand-in for a piece of gRPC.
package unnamed;

public class GifState {
    /** The GIF's encoded bytes. */
    public static final class Frames {
        public java.nio.ByteBuffer data;
    }

    public Frames frames;
}
