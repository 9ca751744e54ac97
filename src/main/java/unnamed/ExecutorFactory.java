/*
 * Builds a new TransportScheduler on each get() call from five stored providers: an executor, a
 * backend lookup, an attachment payload and two time sources.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements InstanceFactory {
    public final DependencyProvider executorProvider;
    public final DependencyProvider eventProvider;
    public final LazyDependency storageProvider;
    public final DependencyProvider timestampProvider;
    public final DependencyProvider clientProvider;

    public ExecutorFactory(DependencyProvider executor, DependencyProvider event, LazyDependency storage, DependencyProvider timestamp, DependencyProvider client) {
        this.executorProvider = executor;
        this.eventProvider = event;
        this.storageProvider = storage;
        this.timestampProvider = timestamp;
        this.clientProvider = client;
    }

    @Override
    public final Object get() {
        // Every provider is asked again on each call, so nothing is cached here; a provider
        // yielding another type fails with ClassCastException, and the argument order must match
        // the TransportScheduler constructor.
        return new TransportScheduler((Executor) this.executorProvider.get(), (BackendLookup) this.eventProvider.get(), (AttachmentPayload) this.storageProvider.get(), (TimeSource) this.timestampProvider.get(), (TimeSource) this.clientProvider.get());
    }
}
