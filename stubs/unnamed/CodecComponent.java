// Stand-in for a piece of ExoPlayer.
package unnamed;

public class CodecComponent {
    public int intValue;

    public CodecComponent(int intValue) {
        this.intValue = intValue;
    }
}
