// Stand-in for gRPC's subchannel shutdown notice, under its renamed name: the transport's listener hears the status.
package unnamed;

public final class SubchannelRunnable implements Runnable {
    public final InternalSubchannel subchannel;
    public final StreamStatus status;
    public final int kind;

    public SubchannelRunnable(InternalSubchannel subchannel, StreamStatus status, int kind) {
        this.subchannel = subchannel;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        TransportListener listener = subchannel.listener;
        if (listener != null) listener.onClosed(status);
    }
}
