/*
 * Keeps one ThreadLoop per thread in a static ThreadLocal, built on first request as a
 * BlockingThreadLoop bound to the calling thread.
 */
package unnamed;

public abstract class CurrentThreadHolder {
    public static final ThreadLocal holder = new ThreadLocal();

    // Lazily creates one instance per thread.
    public static ThreadLoop currentInstance() {
        ThreadLocal threadLocal = CurrentThreadHolder.holder;
        ThreadLoop loop = (ThreadLoop) threadLocal.get();
        // Storing the new loop lets later calls on this thread reuse it.
        if (loop == null) {
            loop = new BlockingThreadLoop(Thread.currentThread());
            threadLocal.set(loop);
        }

        return loop;
    }
}
