// Stand-in for a piece of Guava.
package unnamed;

public class FutureStateBase {
    public static Object STATE_UPDATER;
}
