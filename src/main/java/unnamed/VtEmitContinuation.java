/*
 * Continuation for VtEmitter.emitInternal that keeps intermediate flow state in its fields. On
 * resume it stores the result, sets the sign bit of label, and calls emitInternal again with
 * false.
 */
package unnamed;

public final class VtEmitContinuation extends ContinuationBase {
    public VtEmitter parentFlow;
    public FlowState flow;
    public boolean flag;
    public Object result;
    public int label;
    public final VtEmitter outer;

    public VtEmitContinuation(VtEmitter vtEmitter, ContinuationCallback continuationCallback) {
        super(continuationCallback);
        this.outer = vtEmitter;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VtEmitter.emitInternal(this.outer, false, this);
    }
}
