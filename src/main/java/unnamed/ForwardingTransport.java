/*
 * Passes every transport operation to the DownloadStore returned by delegate(). delegate() is
 * called anew each time, so a subclass can change the target between calls.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ForwardingTransport extends DownloadStore
{
    public ForwardingTransport(final int kind) {
        super(kind);
    }

    public abstract DownloadStore delegate();
    
    @Override
    public final TransportAttributes getAttributes() {
        return this.delegate().getAttributes();
    }
    
    @Override
    public final ChannelStats getChannelStats() {
        return this.delegate().getChannelStats();
    }
    
    @Override
    public final ScheduledExecutorService getScheduledExecutorService() {
        return this.delegate().getScheduledExecutorService();
    }
    
    /**
     * Unlike the other overrides here, newStream and startStream are not final, so subclasses can
     * replace them.
     */
    @Override
    public TransportStream newStream(final StreamArgs args) {
        return this.delegate().newStream(args);
    }
    
    @Override
    public final void shutdown() {
        this.delegate().shutdown();
    }
    
    @Override
    public void startStream(final StreamRequest request, final StreamListener listener) {
        this.delegate().startStream(request, listener);
    }
    
    @Override
    public final String toString() {
        // The string names only the delegate.
        final NetworkCallbackHolder helper = ToStringHelpers.toStringHelper(this);
        helper.add(this.delegate(), "delegate");
        return helper.toString();
    }
}
