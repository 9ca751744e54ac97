/*
 * ObjectHandler that applies a stored int to the object it receives, chosen by kind. Kind 0 writes
 * the int into a StateHolder, kind 1 sets a listener's target, and any other kind sets the
 * listener's current value.
 */
package unnamed;

public final class StateSetterAction implements ObjectHandler {
    public final int kind;
    public final int value;

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                StateHolder stateHolder = (StateHolder) obj;
                stateHolder.getClass();
                // Once 1 is applied, stateOneReached stays true after later values; for example,
                // applying 1 and then 3 leaves state 3 with the flag still set.
                if (this.value == 1) {
                    stateHolder.stateOneReached = true;
                }
                stateHolder.state = this.value;
                return;
            case 1:
                StateListener stateListener = (StateListener) obj;
                stateListener.setTarget(this.value);
                return;
            default:
                StateListener stateListener2 = (StateListener) obj;
                stateListener2.setCurrent(this.value);
                return;
        }
    }

    /**
     * Always builds a kind 0 action; the context and both snapshots are not kept.
     */
    public StateSetterAction(EventContext eventContext, int i, StateSnapshot previous, StateSnapshot current) {
        this.kind = 0;
        this.value = i;
    }

    /**
     * Note the order: the value comes first and the kind second.
     */
    public StateSetterAction(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }
}
