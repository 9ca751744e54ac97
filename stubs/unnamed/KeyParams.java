// Stand-in for a piece of ExoPlayer.
package unnamed;

public class KeyParams {
    public boolean keyData;
    public Object spec;
}
