/*
 * Fetches data for a transaction record asynchronously. isEligible accepts a record only when its
 * metadata carries an id. fetchAsync runs a FetchTask on the shared executor and returns the
 * resulting future with an error reporter attached. All collaborators are fixed at construction.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class AsyncTaskRunner implements AsyncFetcher {
    public final boolean enabled;
    public final ConfigSnapshot cache;
    public final ConfigSource config;
    public final Executor executor;
    public final DataSource source;
    public final Account2 store;
    public final Clock clock;
    public final Limits limits;
    public final Scheduler scheduler;
    public final ConfigHolder2 metrics;

    public AsyncTaskRunner(ConfigSource config, Executor executor, DataSource source, Account2 store, ConfigSnapshot cache,
                           Clock clock, Limits limits, Scheduler scheduler, ConfigHolder2 metrics) {
        this.config = config;
        this.executor = executor;
        this.source = source;
        this.store = store;
        this.cache = cache;
        this.clock = clock;
        // Read once from the global provider; the cast unboxes, so a null value would throw
        // NullPointerException here.
        this.enabled = (Boolean) ConfigProvider2.provider.values.getValue(ConfigKeys.ENABLED);
        this.limits = limits;
        this.scheduler = scheduler;
        this.metrics = metrics;
    }

    @Override
    public final boolean isEligible(FetchRequest r, TransactionRecord transactionRecord) {
        RecordMetadata metadata = transactionRecord.metadata;
        // Both metadata and its id must be non-null; the request argument plays no part.
        return metadata != null && metadata.id != null;
    }

    @Override
    public final ListenableFuture fetchAsync(FetchRequest r, final TransactionRecord transactionRecord) {
        Deferred deferred = new Deferred(29);
        EmptyKeyTag key = EmptyKeyTag.EMPTY;
        // The task gets this runner, the record, the request and the new Deferred, so it can reach
        // every injected collaborator.
        FetchTask fetchTask = new FetchTask(this, transactionRecord, r, deferred, 4);
        Executor executor = this.executor;
        FailureSink sink = ParcelWriter.submit(key, fetchTask, executor);
        ErrorReporter errorListener = new ErrorReporter(9);
        // The reporter runs on the same executor as the task, and the future returned to the
        // caller is this same sink.
        sink.addCallback(errorListener, executor);
        return sink;
    }
}
