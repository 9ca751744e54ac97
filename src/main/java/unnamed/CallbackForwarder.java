package unnamed;

/**
 * Forwards {@link #onEvent(SegmentBase, int)} calls directly to the wrapped
 * {@link CancellableCall}.
 */
public final class CallbackForwarder implements EventListener {

  /** The call to which events are forwarded. */
  public final CancellableCall delegate;

  public CallbackForwarder(final CancellableCall delegate) {
    this.delegate = delegate;
  }

  /**
   * Both arguments are passed unchanged. No filtering or thread switch happens here.
   */
  @Override
  public final void onEvent(final SegmentBase eventHeader, final int eventTimeUs) {
    this.delegate.onEvent(eventHeader, eventTimeUs);
  }
}
