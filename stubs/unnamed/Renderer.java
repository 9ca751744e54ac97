// Stand-in for a piece of ExoPlayer.
package unnamed;

public class Renderer {
    public TaskKind taskKind;
    public String label;
}
