// Stand-in for a piece of ExoPlayer.
package unnamed;

public abstract class OggStreamReader {
    public int intValue;
    public OggStreamReader(int intValue) {
        this.intValue = intValue;
    }
    public abstract boolean readHeaders(ByteReader scratch, long position, SetupData setupData);
    public void reset(boolean val) {
    }
    public abstract long preparePayload(ByteReader packet);
}
