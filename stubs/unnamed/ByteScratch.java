// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ByteScratch {
    public int intValue;

    public ByteScratch(int intValue) {
        this.intValue = intValue;
    }

    public Object data;

    public Object readInt() {
        return null;
    }
}
