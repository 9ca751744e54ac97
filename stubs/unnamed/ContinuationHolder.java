// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ContinuationHolder extends CancelHandler {
    public static Object OWNER_UPDATER;
}
