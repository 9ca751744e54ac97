// Stand-in for a piece of a bundled library.
package unnamed;

public class BlockingThreadLoop extends ThreadLoop {
    public Thread thread;

    public BlockingThreadLoop(Thread thread) {
        this.thread = thread;
    }
}
