/*
 * Saves the suspended state of ItemCollector.collect, with the fields holding its locals between
 * suspensions. invokeSuspend stores the resumed result, sets the top bit of labelBits and
 * re-enters collect with this continuation.
 */
package unnamed;

import java.util.Iterator;

public final class CollectorContinuation extends ContinuationBase
{

    public CollectorContinuation(ItemCollector collector, ContinuationBase continuation)
    {
        super(continuation);
        owner = collector;
    }

    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        labelBits |= 0x80000000;
        return owner.collect(null, null, this);
    }

    public Object result;
    public int labelBits;
    public Iterator iterator;
    public final ItemCollector owner;
    public FlowState stateHolder;
    public FlowSink sinkHolder;
    public int index;
}
