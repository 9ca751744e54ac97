// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.nio.ByteBuffer;

public abstract class kt {
    public abstract bm a(bm audioFormat) throws Exception;
    public abstract void g(ByteBuffer byteBuffer);
}
