/*
 * Reports the record's response to the listeners as an AndroidTransport with code 11, at most
 * once. onComplete checks for states 2, 4, 5, 6 or 7, and onClosed checks for state 1; either one
 * then calls maybeReportEvent, which also needs the AD_STATE_REPORTING flag on and a response of
 * type 3.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Notifies the listeners once about the ad response when the record reaches a matching state and
 * the config flag is on.
 */
public final class AdStateListener extends ComponentHolder implements CompletionCallback, ClosedListener
{
  /**
   * Set by the first successful report; compareAndSet lets only one of the two callbacks, on any
   * thread, send the event.
   */
  public final AtomicBoolean sent = new AtomicBoolean();
  public final TransactionRecord state2;
  public final AdLoaderState loader;

  public AdStateListener(Set listeners, TransactionRecord state2, AdLoaderState loader)
  {
    super(listeners);
    this.state2 = state2;
    this.loader = loader;
  }

  @Override
  public final void onComplete()
  {
    int state = state2.state;
    if (state == 2 || state == 5 || state == 4 || state == 6 || state == 7)
      maybeReportEvent();
  }

  public final void maybeReportEvent()
  {
    if (((Boolean) ConfigProvider2.INSTANCE.flags.get(ConfigKeys.AD_STATE_REPORTING)).booleanValue())
    {
      ResponseDetails response = state2.response;
      if (response != null && response.type == 3 && sent.compareAndSet(false, true))
      {
        notifyListeners(new AndroidTransport(response, 11));
      }
    }
  }

  @Override
  public final void onClosed()
  {
    if (state2.state == 1)
      maybeReportEvent();
  }

}
