// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ParsableByteArray {
    public int intValue;
    public ParsableByteArray(int intValue) {
        this.intValue = intValue;
    }
    public Object data;
    public void setPosition(int intValue) {
    }
    public void setLimit(int intValue) {
    }
    public boolean readUnsignedInt24() {
        return false;
    }
    public void skipBytes(int intValue) {
    }
    public int readSynchsafeInt() {
        return 0;
    }
    public int readUnsignedShort() {
        return 0;
    }
}
