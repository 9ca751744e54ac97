// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ScriptCallResolver {
    public ScriptValue resolve(ExecutionContext executionContext, ScriptValue scriptValue) {
        return null;
    }
}
