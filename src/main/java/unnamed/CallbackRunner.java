/*
 * A Runnable that sends one player event, chosen by mode, through the dispatch handler of the
 * player behind an EventRelay's listener. Each constructor either fixes the mode or takes it as an
 * argument, and run sends a different event id for each mode.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final int mode;
    public final EventRelay target;

    /**
     * Fixes mode 1, the only case that times its event from the queue's current item.
     */
    public CallbackRunner(final int i, final long l, final EventRelay target) {
        this.mode = 1;
        this.target = target;
    }

    /**
     * Takes the mode directly: 0 to 3 select a case in run, and any other value sends event 1015.
     */
    public CallbackRunner(final EventRelay target, final Object o, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Fixes mode 0, which sends event 1016 at the current event time.
     */
    public CallbackRunner(final EventRelay target, final String s, final long l, final long l1) {
        this.mode = 0;
        this.target = target;
    }

    @Override
    public void run() {
        // Every case casts target.listener to PlayerListenerBridge, so a listener of any other
        // type throws ClassCastException here.
        switch (this.mode) {
            case 0: {
                final PlayerListenerBridge bridge = (PlayerListenerBridge) this.target.listener;
                final DispatchHandler handler = bridge.player.dispatchHandler;
                handler.sendEvent(handler.currentEventTime(), 1016, new EventInvoker(8));
                return;
            }
            case 1: {
                final PlayerListenerBridge bridge = (PlayerListenerBridge) this.target.listener;
                final DispatchHandler handler = bridge.player.dispatchHandler;
                // Unlike the other cases, the event time comes from the queue's current item
                // rather than from currentEventTime.
                handler.sendEvent(handler.eventTimeFor((QueuedItem) handler.queue.current), 1021, new ThreadPoolBackend(9, (byte) 0));
                return;
            }
            case 2: {
                final PlayerListenerBridge bridge = (PlayerListenerBridge) this.target.listener;
                final DispatchHandler handler = bridge.player.dispatchHandler;
                handler.sendEvent(handler.currentEventTime(), 1019, new SingleThreadBackend(9));
                return;
            }
            case 3: {
                final PlayerListenerBridge bridge = (PlayerListenerBridge) this.target.listener;
                final DispatchHandler handler = bridge.player.dispatchHandler;
                handler.sendEvent(handler.currentEventTime(), 1030, new SingleThreadBackend(10));
                return;
            }
            default: {
                final PlayerListenerBridge bridge = (PlayerListenerBridge) this.target.listener;
                final DispatchHandler handler = bridge.player.dispatchHandler;
                handler.sendEvent(handler.currentEventTime(), 1015, new ThreadPoolBackend(8, (byte) 0));
                return;
            }
        }
    }
}
