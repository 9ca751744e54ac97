// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class WavSeekPoints {
    public long totalDurationUs;
    public int id;
    public int value;
    public WavAudioFormat format;
    public Object durationUs;
    public WavSeekPoints(WavAudioFormat format, int value, int id, long totalDurationUs) {
        this.format = format;
        this.value = value;
        this.id = id;
        this.totalDurationUs = totalDurationUs;
    }
}
