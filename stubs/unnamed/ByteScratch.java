// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ByteScratch {
    public int iValue;

    public ByteScratch(int iValue) {
        this.iValue = iValue;
    }

    public Object data;

    public Object readInt() {
        return null;
    }
}
