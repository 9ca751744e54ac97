// Stands in for ExoPlayer's HandlerWrapper, under its renamed name.
package unnamed;

import android.os.Handler;

public class LooperHandler {
    public final Handler handler;

    public LooperHandler(Handler handler) {
        this.handler = handler;
    }

    public void cancelMessage(int what) {
        handler.removeMessages(what);
    }

    // Removes the messages of this kind.
    public void setMode(int what) {
        handler.removeMessages(what);
    }

    // Sends an empty message of this kind.
    public boolean setFlags(int what) {
        return handler.sendEmptyMessage(what);
    }

    public boolean sendMessageDelayed(int what, long delayMs) {
        return handler.sendEmptyMessageDelayed(what, delayMs);
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
