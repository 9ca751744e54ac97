// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ContentParser {
    public void reset() {
    }

    public Object parse(byte[] byteArray, int intValue, int intValue2) {
        return null;
    }
}
