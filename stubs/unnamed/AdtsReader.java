// Stand-in for a piece of ExoPlayer.
package unnamed;

public class AdtsReader {
    public boolean bValue;
    public Object value;
    public int iValue;
    public String text;
    public int iValue2;

    public AdtsReader(boolean bValue, Object value, int iValue, String text, int iValue2) {
        this.bValue = bValue;
        this.value = value;
        this.iValue = iValue;
        this.text = text;
        this.iValue2 = iValue2;
    }

    public Object timeUs;

    public void seek() {
    }

    public void consume(ParsableByteArray parsableByteArray) {
    }

    public void createTracks(EventTarget eventTarget, ProfileSpec profileSpec) {
    }
}
