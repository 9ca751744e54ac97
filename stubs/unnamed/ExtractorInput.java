// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ExtractorInput extends DefaultExtractorInput {
    public void getLength() {
    }

    // The stand-in has no media behind it, so every read finds the end of the input.
    public int read(Object value, int intValue, int intValue2) {
        return -1;
    }

    public void peekFully(Object value, int intValue, int intValue2) {
    }

    public void advancePeekPosition(int intValue) {
    }

    public void resetPeekPosition() {
    }

    public Object readFully(Object value, int intValue, int intValue2, boolean flag) {
        return null;
    }
}
