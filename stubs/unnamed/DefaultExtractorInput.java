// Stand-in for a piece of ExoPlayer.
package unnamed;

public class DefaultExtractorInput {
    /**
     * Fills nothing, unlike ExoPlayer's peek.
     */
    public void peekFully(byte[] byteArray, int intValue, int intValue2, boolean flag) {
    }

    public Object peekBufferPosition;

    public void advancePeekPosition(int intValue, boolean flag) {
    }

    public void peekFully(Object value, int intValue, int intValue2, boolean flag) {
    }
}
