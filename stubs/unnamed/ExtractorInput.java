// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ExtractorInput extends DefaultExtractorInput {
    public void getLength() {
    }

    public Object read(Object value, int intValue, int intValue2) {
        return null;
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
