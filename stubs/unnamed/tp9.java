// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class tp9 {
    public long time;
    public long now;
    public AdImage2 pauseHandler;
    public tp9(AdImage2 pauseHandler, long now, long time) {
        this.pauseHandler = pauseHandler;
        this.now = now;
        this.time = time;
    }
}
