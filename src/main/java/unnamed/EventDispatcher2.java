/*
 * Wraps each ad event in an action and passes it to notifyListeners: app events get code 10,
 * messages get code 8, and completion uses the shared DoneAction.INSTANCE.
 */
package unnamed;

import java.util.Set;

/**
 * Forwards ad events to the listeners held by {@link ComponentHolder}.
 */
public final class EventDispatcher2 extends ComponentHolder implements AdEventListener
{

  public EventDispatcher2(Set listeners)
  {
    super(listeners);
  }

  @Override
  public final void onAppEvent(AppEvent appEvent)
  {
    notifyListeners(new AndroidTransport(appEvent, 10));
  }

  @Override
  public final void onMessage(AdErrorDetails adError)
  {
    notifyListeners(new ListenerAction(adError, 8));
  }

  @Override
  public final void onDone()
  {
    notifyListeners(DoneAction.INSTANCE);
  }
}
