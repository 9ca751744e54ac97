// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class WavSeekPoints {
    public long durationUs;
    public int id;
    public int value;
    public WavAudioFormat format;
    public WavSeekPoints(WavAudioFormat format, int value, int id, long durationUs) {
        this.format = format;
        this.value = value;
        this.id = id;
        this.durationUs = durationUs;
    }
}
