// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class NamedThreadFactory implements java.util.concurrent.ThreadFactory {
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
    public String string;
    public int intValue;
    public NamedThreadFactory(String string, int intValue) {
        this.string = string;
        this.intValue = intValue;
    }
}
