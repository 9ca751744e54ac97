// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ReadSpec {
    public Object uri;
    public long position;
    public long length;
}
