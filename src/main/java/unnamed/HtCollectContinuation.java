/*
 * Continuation for HtCollector.collect: on resume it stores the incoming result, sets the sign bit
 * of label, and calls collect again with null and itself.
 */
package unnamed;

public final class HtCollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public WsState lastValue;
    public final HtCollector owner;

    public HtCollectContinuation(HtCollector collector, ContinuationCallback continuationCallback) {
        super(continuationCallback);
        this.owner = collector;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
