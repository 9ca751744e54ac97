// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TrackerHolder {
    public Object handler;
    public Object player;
    public Object period;
    public Object clock;
    public Object service;
}
