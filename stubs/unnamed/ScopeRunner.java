// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ScopeRunner {
    // Runs the block in place and returns what it returns.
    public static Object coroutineScope(SuspendBlock block, ContinuationCallback completion) {
        return block.invokeSuspend(UnitValue.INSTANCE);
    }
}
