// Stand-in for a piece of ExoPlayer.
package unnamed;

public class KeyParams {
    public byte[] keyData;
    public Object spec;
}
