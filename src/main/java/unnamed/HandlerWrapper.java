/*
 * Wraps an Android Handler and keeps a static pool of up to 50 HandlerMessage wrappers, guarded by
 * locking on the list. obtainMessage takes a pooled wrapper, or a new one if the pool is empty,
 * and fills it with a Message from the handler. recycle puts a wrapper back into the pool.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerWrapper {
    public static final ArrayList messagePool = new ArrayList(50);
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public static void recycle(HandlerMessage message) {
        synchronized (messagePool) {
            // Once 50 wrappers are held, further recycled ones are simply dropped, so the pool
            // never grows past its initial capacity.
            if (messagePool.size() < 50) {
                messagePool.add(message);
            }
        }
    }

    public static HandlerMessage obtain() {
        synchronized (messagePool) {
            // Takes from the end of the list, so removal shifts no other elements.
            return messagePool.isEmpty() ? new HandlerMessage() :
                    (HandlerMessage) messagePool.remove(messagePool.size() - 1);
        }
    }

    public final boolean hasPendingMessage() {
        // Checks only for messages whose what code is 37, not for any pending message.
        return handler.hasMessages(37);
    }

    public final HandlerMessage obtainMessage(int what, Object obj) {
        HandlerMessage message = obtain();
        message.message = handler.obtainMessage(what, obj);
        return message;
    }

    public final void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }
}
