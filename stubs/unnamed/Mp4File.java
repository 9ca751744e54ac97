// Stand-in for a piece of ExoPlayer.
package unnamed;

public class Mp4File extends BoxContainer {
    public ByteBufferSource byteBufferSource;
    public Object object1;
    public Mp4File(ByteBufferSource byteBufferSource, Object object1) throws java.io.IOException {
        this.byteBufferSource = byteBufferSource;
        this.object1 = object1;
    }
}
