// Stand-in for a piece of ExoPlayer.
package unnamed;

public class Buffer2 {
    public int intValue;

    public Buffer2(int intValue) {
        this.intValue = intValue;
    }


    public void ensureCapacity(int intValue) {
    }

    public Object flags;
}
