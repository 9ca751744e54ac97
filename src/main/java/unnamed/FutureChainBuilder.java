/*
 * Holds a ConfigListener, a scheduled executor and a log subscriber, and starts FutureChain
 * objects that share these three through the builder reference.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class FutureChainBuilder {
    public static final EmptyKeyTag DEFAULT_EMPTY = EmptyKeyTag.INSTANCE;
    public final ConfigListener taskHandler;
    public final ScheduledExecutorService scheduler;
    public final DefaultLogSubscriber errorHandler;

    public FutureChainBuilder(ConfigListener configListener, ScheduledExecutorService scheduledExecutorService, DefaultLogSubscriber consumer) {
        this.taskHandler = configListener;
        this.scheduler = scheduledExecutorService;
        this.errorHandler = consumer;
    }

    /**
     * Passes the builder itself, the value object, null, the future, a one-element list holding
     * that future, and the future again.
     */
    public final FutureChain chain(ListenableFuture listenableFuture, Object object) {
        List list = Collections.singletonList(listenableFuture);
        return new FutureChain(this, object, null, listenableFuture, list, listenableFuture);
    }
}
