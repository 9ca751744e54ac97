// Stand-in for ExoPlayer's SystemHandlerWrapper.SystemMessage, under its renamed name.
package unnamed;

import android.os.Message;

public final class HandlerMessage {
    public Message message;

    /** Sends the message and returns this holder to the pool. */
    public void sendToTarget() {
        message.sendToTarget();
        message = null;
        HandlerWrapper.recycle(this);
    }
}
