// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class VtEmitter {
    public static Object emitInternal(VtEmitter outer, boolean enabled, VtEmitContinuation vtEmitContinuation) {
        return null;
    }
}
