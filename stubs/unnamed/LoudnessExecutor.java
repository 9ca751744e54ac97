// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class LoudnessExecutor implements java.util.concurrent.Executor {
    public void execute(Runnable runnable) {
    }
    public static LoudnessExecutor INSTANCE;
}
