/*
 * Resumes a suspended call: invokeSuspend stores the incoming result, sets the top bit of label
 * while keeping its low bits (label 2 becomes 0x80000002), then hands itself back to
 * suspender.await.
 */
package unnamed;

public final class ContinuationImpl extends ContinuationBase {

    public ContinuationImpl(AudioRouteState suspender, ContinuationBase completion) {
        super(completion);

        this.suspender = suspender;
    }

    public int label;

    public final AudioRouteState suspender;

    public Object result;
    public ActionModePresenter stateMachine;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.suspender.await(this);
    }
}
