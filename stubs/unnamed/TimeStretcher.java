// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimeStretcher {
    public Object speed;
    public boolean changed;
    public Object pitch;
}
