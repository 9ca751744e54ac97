package unnamed;

/** Tries again to release the mic stream after a failed stop (MicBroadcastCallback mode 2). */
public final class RadioSearchTask implements Runnable {
    public final MicBroadcastCallback callback;
    public final int kind;

    public RadioSearchTask(MicBroadcastCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        callback.activity.restartLiveSession();
    }
}
