// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ProfileSpec {
    public int intValue;
    public int intValue1;
    public ProfileSpec(int intValue, int intValue1) {
        this.intValue = intValue;
        this.intValue1 = intValue1;
    }
}
