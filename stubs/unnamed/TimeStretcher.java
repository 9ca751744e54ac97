// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimeStretcher {
    public float speed = 1.0f;
    public boolean changed;
    public float pitch = 1.0f;
}
