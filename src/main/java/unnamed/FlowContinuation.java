/*
 * Holds the suspended state of FlowOperator.process: the references it keeps across suspension
 * points, plus the state label. On resume it stores the result, sets the label's top bit and calls
 * process again with this continuation.
 */
package unnamed;

public final class FlowContinuation extends ContinuationBase {
    public ChannelRef channel;
    public EmitterRef emitter;
    public CoroutineScopeRef scope;
    public FlowSourceRef source;
    public Object result;
    public int label;
    public final FlowOperator owner;
    public int stepA, stepB;

    public FlowContinuation(FlowOperator owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
