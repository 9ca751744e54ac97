/*
 * Handler.Callback whose kind picks one of three message handlers: rethrow an error built from the
 * message, dispatch a queued event through its own dispatcher, or execute a pending task.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageCallbackHandler implements Handler.Callback {
    public final int kind;

    public MessageCallbackHandler(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        switch (this.kind) {
            case 0:
                int i = msg.what;
                // Codes 0 and 1 both throw the exception built from msg.obj on the handler's
                // thread. Any other code returns false, so the Handler handles the message itself.
                if (i == 0) {
                    throw TextUtils2.toException(msg.obj);
                }
                if (i == 1) {
                    throw TextUtils2.toException(msg.obj);
                }
                return false;
            case 1:
                // Only code 1 is handled here; returning true stops the Handler from handling the
                // message further.
                if (msg.what != 1) {
                    return false;
                }
                QueuedEvent event = (QueuedEvent) msg.obj;
                event.dispatcher.dispatch(event);
                return true;
            default:
                if (msg.what != 1) {
                    return false;
                }
                ((PendingTask) msg.obj).execute();
                return true;
        }
    }
}
