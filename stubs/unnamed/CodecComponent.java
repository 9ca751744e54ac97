// Stand-in for a piece of ExoPlayer.
package unnamed;

public class CodecComponent {
    public int iValue;

    public CodecComponent(int iValue) {
        this.iValue = iValue;
    }
}
