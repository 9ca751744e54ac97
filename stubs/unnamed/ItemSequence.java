// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ItemSequence {
    public java.util.List items = new java.util.ArrayList();
}
