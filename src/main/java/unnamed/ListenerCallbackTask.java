package unnamed;

import android.os.Bundle;

/** Runs one of two callbacks of the holder's delegate with an action and its extras. */
public final class ListenerCallbackTask implements Runnable
{

  public final int operation;
  public final ListenerHolder listener;
  public final String action;
  public final Bundle extras;

  public ListenerCallbackTask(ListenerHolder listener, String action, Bundle extras, int operation)
  {
    this.operation = operation;
    this.listener = listener;
    this.action = action;
    this.extras = extras;
  }

  @Override
  public final void run()
  {
    switch (operation)
    {
      case 0:
        listener.delegate.onStringEvent(extras, action);
        break;
      default:
        listener.delegate.onMessage(extras, action);
    }

  }
}
