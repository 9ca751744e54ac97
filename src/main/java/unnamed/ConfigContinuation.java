/*
 * Carries the suspended state of a call into ConfigOwner.resolve so that the call can pick up
 * again once a result arrives.
 */
package unnamed;

public final class ConfigContinuation extends ContinuationBase {
    public int index;
    public Object result;
    public final ConfigOwner owner;
    public ConfigStateA stateA;
    public ConfigStateB stateB;
    public int stateC;
    public int label;

    public ConfigContinuation(ConfigOwner configOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = configOwner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 1 becomes 0x80000001 before resolve
        // is entered again with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
