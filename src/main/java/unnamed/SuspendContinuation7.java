/*
 * Holds the suspended state of a call into ParentMachine.process, including an iterator, so that
 * the call can resume later.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendContinuation7 extends ContinuationBase {
    public int index;
    public Object result;
    public final ParentMachine owner;
    public Iterator iterator;
    public Element stateA;
    public Partition stateB;
    public int label;

    public SuspendContinuation7(ParentMachine parentMachine, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = parentMachine;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only result and label change before process is entered again with two null arguments.
        // The sign bit is set and the low bits are kept, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
