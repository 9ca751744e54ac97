// Stands in for the coroutine body that runs a suspending block and resolves its future.
package unnamed;

public final class ResolveCoroutine {
    public final Object block;
    public final Object scope;
    public final Object completion;
    public final int kind;

    public ResolveCoroutine(Object block, Object scope, Object completion, int kind) {
        this.block = block;
        this.scope = scope;
        this.completion = completion;
        this.kind = kind;
    }
}
