// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ExecutionContext extends ScriptContext {
    public Object scope;

    public Object get(OptionsKey key) {
        return null;
    }

    public Object plus(EmptyContext emptyContext) {
        return null;
    }
}
