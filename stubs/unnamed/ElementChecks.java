// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ElementChecks {
    public static void checkElementNotNull(int intValue, Object value) {
    }
}
