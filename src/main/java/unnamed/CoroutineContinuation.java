package unnamed;

/**
 * A continuation that keeps a reference to the object whose suspending function it resumes.
 *
 * @see SuspendOwner#execute(CoroutineContinuation)
 */
public final class CoroutineContinuation extends ContinuationBase {

  public Object result;

  public int label;

  /** The object whose suspending function this continuation re-enters. */
  public final SuspendOwner owner;

  public CoroutineContinuation(final SuspendOwner owner, final ContinuationBase continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // Sets the sign bit of label before re-entering execute, which marks the call as a resume. For
    // example, label 1 becomes 0x80000001.
    this.label |= Integer.MIN_VALUE;
    return this.owner.execute(this);
  }
}
