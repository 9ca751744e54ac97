// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ParsableBitArray {
    public void setPosition(int intValue) {
    }
    public int readBits(int intValue) {
        return 0;
    }
}
