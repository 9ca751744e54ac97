// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ProgressRunnable implements Runnable {
    public void run() {
    }
    public ProgressListener progressListener;
    public int intValue;
    public ProgressRunnable(ProgressListener progressListener, int intValue) {
        this.progressListener = progressListener;
        this.intValue = intValue;
    }
}
