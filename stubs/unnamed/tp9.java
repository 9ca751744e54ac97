// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class tp9 implements Runnable {
    public long time;
    public long now;
    public AdImage2 pauseHandler;
    public tp9(AdImage2 pauseHandler, long now, long time) {
        this.pauseHandler = pauseHandler;
        this.now = now;
        this.time = time;
    }

    // The pause has lasted: the task is no longer pending.
    public void run() {
        pauseHandler.b = null;
    }
}
