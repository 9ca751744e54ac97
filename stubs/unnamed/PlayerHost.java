// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class PlayerHost extends Host {
    public ProgressListener progressListener;
    public boolean prepared;
}
