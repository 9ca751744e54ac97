// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class kb4 implements java.util.concurrent.ThreadFactory {
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
    public int intValue;
    public String string;
    public boolean booleanValue;
    public kb4(int intValue, String string, boolean booleanValue) {
        this.intValue = intValue;
        this.string = string;
        this.booleanValue = booleanValue;
    }
}
