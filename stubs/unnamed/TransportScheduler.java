// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.concurrent.Executor;

public class TransportScheduler {
    public TimeSource timeSource2;
    public TimeSource timeSource;
    public AttachmentPayload attachmentPayload;
    public BackendLookup backendLookup;
    public Executor executor;
    public TransportScheduler(Executor executor, BackendLookup backendLookup, AttachmentPayload attachmentPayload, TimeSource timeSource, TimeSource timeSource2) {
        this.executor = executor;
        this.backendLookup = backendLookup;
        this.attachmentPayload = attachmentPayload;
        this.timeSource = timeSource;
        this.timeSource2 = timeSource2;
    }
}
