/*
 * Delivers a pair of progress values to a host's progress listener when run, so the call can be
 * posted elsewhere and executed later. Kind 0 treats the host as a PlayerHost, and any other kind
 * treats it as a ReaderHost.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final int x;
    public final int y;
    public final Host target;

    public DispatchRunnable(Host host, int i, int i2, int i3) {
        this.kind = i3;
        this.x = i;
        this.y = i2;
        this.target = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        int i2 = this.y;
        int i3 = this.x;
        Host host = this.target;
        switch (i) {
            case 0:
                // The cast must match the kind given at construction; if no listener is set, the
                // values are dropped.
                ProgressListener progressListener = ((PlayerHost) host).progressListener;
                if (progressListener != null) {
                    progressListener.onProgress(i3, i2);
                    break;
                }
                break;
            default:
                ProgressListener progressListener2 = ((ReaderHost) host).progressListener;
                if (progressListener2 != null) {
                    progressListener2.onProgress(i3, i2);
                    break;
                }
                break;
        }
    }
}
