// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ClippingMediaPeriod extends MediaPeriod {
    public Object windowStartUs;

    public Object windowEndUs;

    public Object sourceError;

    public MediaPeriod mediaPeriod;
    public boolean flag;
    public long longValue;
    public long longValue2;
    public int intValue;

    /**
     * Only stores arguments; ExoPlayer's constructor also sets the pending initial discontinuity.
     */
    public ClippingMediaPeriod(MediaPeriod mediaPeriod, boolean flag, long longValue, long longValue2, int intValue) {
        this.mediaPeriod = mediaPeriod;
        this.flag = flag;
        this.longValue = longValue;
        this.longValue2 = longValue2;
        this.intValue = intValue;
    }
}
