// Stand-in for a piece of ExoPlayer.
package unnamed;

public class RecordMetadata {
    public Object id;
}
