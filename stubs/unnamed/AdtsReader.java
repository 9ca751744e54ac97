// Stand-in for a piece of ExoPlayer.
package unnamed;

public class AdtsReader {
    public boolean flag;
    public Object value;
    public int intValue;
    public String text;
    public int intValue2;

    public AdtsReader(boolean flag, Object value, int intValue, String text, int intValue2) {
        this.flag = flag;
        this.value = value;
        this.intValue = intValue;
        this.text = text;
        this.intValue2 = intValue2;
    }

    public Object timeUs;

    /**
     * Ignores data; ExoPlayer's reader parses ADTS frames into samples.
     */
    public void consume(ParsableByteArray parsableByteArray) {
    }

    public void seek() {
    }

    public void createTracks(EventTarget eventTarget, ProfileSpec profileSpec) {
    }
}
