// Stand-in for a piece of ExoPlayer.
package unnamed;

public class Buffer2 {
    public int iValue;

    public Buffer2(int iValue) {
        this.iValue = iValue;
    }

    public Object flags;

    public void ensureCapacity(int iValue) {
    }
}
