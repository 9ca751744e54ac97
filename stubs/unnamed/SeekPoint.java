// Stand-in for a piece of ExoPlayer.
package unnamed;

public class SeekPoint {
    public long longValue;
    public long longValue1;
    public SeekPoint(long longValue, long longValue1) {
        this.longValue = longValue;
        this.longValue1 = longValue1;
    }
    public static SeekPoint ORIGIN;
}
