// Stand-in for a piece of ExoPlayer.
package unnamed;

public class Renderer {
    public Object taskKind;
    public String label;
}
